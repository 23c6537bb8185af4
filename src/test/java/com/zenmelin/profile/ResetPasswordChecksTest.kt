/*
 * Goes to reset password through openReset. A wrong current password must bring the
 * incorrect-password text, and Retry must return to the current-password step. The test then
 * enters the seed password. Three weak new passwords must each leave Reset disabled, and a strong
 * one enables it.
 */
package com.zenmelin.profile

import com.zenmelin.profile.views.resetpassword.ResetPasswordFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppRunner

@RunWith(RobolectricTestRunner::class)
class ResetPasswordChecksTest {
    @After fun tearDown() = stopKoin()

    /** A wrong current password shows "Incorrect password" and stays on that step; a new one lacking length, mixed case or a special character keeps Reset off. */
    @Test fun wrongCurrentAndWeakNewPassword() {
        val runner = AppRunner()
        val reset = runner.openReset()
        // On each step the first shown field is the password being asked for: the current one
        // here, the new one after Next.
        runner.fields()[0].setText("Wrong#2024")
        runner.tap("Next", wait = 5_000)
        assertTrue(runner.texts().toString(), runner.texts().contains(runner.app.getString(R.string.incorrect_password)))
        // Retry must dismiss the error and leave btnNext showing again.
        runner.tap(runner.app.getString(R.string.retry))
        assertTrue(reset.binding.btnNext.isShown)
        runner.fields()[0].setText(AppRunner.SEED_PASSWORD)
        runner.tap("Next", wait = 5_000)
        val newPassword = runner.fields()[0]
        // Each weak value breaks one rule. "Ab!1" is too short, the second has no capital, and the
        // third has no special character. "Kopi!Baru2025" meets all three.
        for (weak in listOf("Ab!1", "kopi!baru2025", "KopiBaru2025")) {
            newPassword.setText(weak)
            // The 200 ms settle lets the field's validation update the button before it is read.
            runner.settle(200)
            assertFalse(weak, reset.binding.btnReset.isEnabled)
        }
        newPassword.setText("Kopi!Baru2025")
        runner.settle(200)
        assertTrue(reset.binding.btnReset.isEnabled)
    }
}
