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
class EditProfileTest {
    @After fun tearDown() = stopKoin()

    /** Profile -> Edit profile -> Edit: a new mobile number is saved (POST updateProfile) and the screen says so. */
    @Test fun editProfileSavesPhone() {
        val runner = AppRunner().openProfile()
        runner.tap("Edit profile")
        runner.tap("Edit")
        val phone = runner.fields()[2]
        phone.setText("+60198765432")
        runner.tap("Save", wait = 5_000)
        assertTrue(runner.texts().toString(), runner.texts().contains(runner.app.getString(R.string.update_mobile_successful)))
    }
}
