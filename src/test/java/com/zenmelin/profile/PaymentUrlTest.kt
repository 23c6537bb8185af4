/*
 * Opens the payment link screen from profile and types an amount and a remark for the outlet that
 * is already filled. It then generates the link and checks the text of the share intent wrapped in
 * the chooser.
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
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentUrlTest {
    @After fun tearDown() = stopKoin()

    /** Profile -> Share payment link -> Enter amount: outlet, amount and remark get a link (POST generateDeepLinkUrl) that is shared. */
    @Test fun paymentLinkIsShared() {
        val runner = AppRunner().openProfile()
        // A share target on the device.
        shadowOf(runner.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "chat.example"; name = "chat.example.Share" } })
        runner.tap("Share payment link")
        runner.tap("Enter amount")
        // fields() lists the shown EditTexts in layout order. The second is skipped and the fourth
        // is the outlet. The destructuring throws if fewer than four are shown.
        val (amount, _, remark, outlet) = runner.fields()
        amount.setText("12.50")
        remark.setText("Table 4")
        // The outlet field is filled before any typing, so only amount and remark are entered.
        assertEquals("Sentosa Kopi Bangsar", outlet.text.toString())
        runner.tap("Generate link", wait = 5_000)
        // The chooser intent is found in runner.unrouted, and the share intent it wraps is read
        // from EXTRA_INTENT.
        val share = runner.unrouted.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The remark appears form-encoded in the link, its space written as '+'.
        assertTrue(text, text.startsWith("Pay Sentosa Kopi Bangsar") && "12.50" in text && "remark=Table+4" in text)
    }
}
