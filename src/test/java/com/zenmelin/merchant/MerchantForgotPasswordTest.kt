/*
 * Reaches login through MerchantJobs and follows the title view to ForgotPasswordFragment. It
 * checks that the email field rejects a non-address and accepts the seed email, then submits. It
 * then waits until a showing dialog mentions that email.
 */
package com.zenmelin.merchant

import android.widget.TextView
import com.zenmelin.merchant.view.forgotpassword.ForgotPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppRunner

/** Forgot password from login checks the email, sends it and shows the result. */
@RunWith(RobolectricTestRunner::class)
class MerchantForgotPasswordTest : MerchantJobs() {
    @Test
    fun forgotPasswordSendsTheEmailAndShowsTheResult() {
        // On the login screen, the title view is what leads to the forgot-password fragment.
        loginScreen().binding.titleView.performClick()
        val forgot = runner.fragment(ForgotPasswordFragment::class.java)
        forgot.binding.emailInput.setText("not-an-email")
        // Each 300 ms settle gives the input's validation time to set or clear the layout's error.
        runner.settle(300)
        assertEquals("Invalid Email Address", forgot.binding.inputLayout.error?.toString())
        forgot.binding.emailInput.setText(AppRunner.SEED_EMAIL)
        runner.settle(300)
        forgot.binding.submitButton.performClick()
        // shown() collects the text of every TextView in each dialog still showing, so a dialog
        // that has closed no longer counts.
        fun shown() = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .flatMap { runner.views(it.window!!.decorView, TextView::class.java) }.map { text(it) }
        runner.settle(10_000) { shown().any { it.contains(AppRunner.SEED_EMAIL) } }
        // If the email never appears, the message lists every dialog text that was found.
        assertTrue(shown().toString(), shown().any { it.contains(AppRunner.SEED_EMAIL) })
    }
}
