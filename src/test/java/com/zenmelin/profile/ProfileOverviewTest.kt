package com.zenmelin.profile

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppRunner

@RunWith(RobolectricTestRunner::class)
class ProfileOverviewTest {
    @After fun tearDown() = stopKoin()

    /** Home -> Profile shows the merchant's business and user from the login data, and the rows to the other screens. */
    @Test fun profileShowsMerchantAndUser() {
        val runner = AppRunner().openProfile()
        assertTrue(runner.shown(), runner.shown().endsWith("ProfileFragment"))
        val texts = runner.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Sentosa Kopi Sdn Bhd", "Hi, Aisyah Rahman", "Edit profile", "Share payment link", "Business info", "About", "Sign out")))
    }
}
