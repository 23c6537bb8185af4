/*
 * Opens profile, taps Business info, and checks that BusinessInfoFragment is shown with the labels
 * of its contact and address fields.
 */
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
class BusinessInfoTest {
    @After fun tearDown() = stopKoin()

    /** Profile -> Business info shows the business contact and address section. */
    @Test fun businessInfoShowsContactAndAddress() {
        val runner = AppRunner().openProfile()
        runner.tap("Business info")
        assertTrue(runner.shown(), runner.shown().endsWith("BusinessInfoFragment"))
        // containsAll ignores order and any other texts on the screen.
        assertTrue(runner.texts().toString(), runner.texts().containsAll(listOf("Business email", "Business contact", "Address line 1", "Postcode", "Country")))
    }
}
