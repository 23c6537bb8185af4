/*
 * Fills the login form through MerchantJobs.loginScreen one field at a time. With only the email,
 * the login button stays off. With both fields it turns on. A wrong password brings a custom toast
 * with the server's message while LoginMainActivityHost stays current.
 */
package com.zenmelin.merchant

import android.widget.EditText
import android.widget.TextView
import com.zenmelin.merchant.view.login.LoginMainActivityHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.AppRunner

/** Login needs both fields; a wrong password shows the server's message and stays on login. */
@RunWith(RobolectricTestRunner::class)
class MerchantLoginChecksTest : MerchantJobs() {
    @Test
    fun loginNeedsBothFieldsAndWrongPasswordShowsServerMessage() {
        val login = loginScreen()
        // The first two EditTexts in layout order are taken as email and password. The
        // destructuring throws if fewer than two are found.
        val (email, password) = runner.views(login.binding.root, EditText::class.java)
        email.setText(AppRunner.SEED_EMAIL)
        runner.settle(300)
        assertFalse(login.binding.loginButton.isEnabled)
        password.setText("wrong-password")
        runner.settle(300)
        assertTrue(login.binding.loginButton.isEnabled)
        login.binding.loginButton.performClick()
        // The server answers later, so the wait ends when any toast exists, or after 10 seconds.
        runner.settle(10_000) { ShadowToast.getLatestToast() != null }
        // The toast carries a custom view, so its message is read from customToastText inside that
        // view.
        val toast = ShadowToast.getLatestToast()!!.view!!.findViewById<TextView>(com.zenmelin.core.R.id.customToastText)
        assertTrue(text(toast), text(toast).contains("Invalid email or password"))
        assertTrue(runner.current is LoginMainActivityHost)
    }
}
