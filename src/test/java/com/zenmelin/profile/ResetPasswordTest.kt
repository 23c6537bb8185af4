/*
 * Changes the password through the profile's reset flow. It then checks the change through the
 * SDK's login use case: the old password must be refused and the new one taken. openReset is the
 * route to the reset fragment that ResetPasswordChecksTest also uses. loginTakes turns the
 * callback-based login into a yes or no by blocking on a latch.
 */
package com.zenmelin.profile

import android.content.Context
import com.zenmelin.apisdk.domain.login.LogInInteractor
import com.zenmelin.apisdk.domain.login.LogInUseCase
import com.zenmelin.apisdk.repository.data.model.payload.LoginPayload
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.profile.views.resetpassword.ResetPasswordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Profile -> Edit profile -> Reset password. */
fun AppRunner.openReset(): ResetPasswordFragment {
    // openProfile leaves the Profile tab on screen, so the next taps can reach Edit profile and
    // then Reset password.
    openProfile()
    tap("Edit profile")
    tap("Reset password")
    return fragment(ResetPasswordFragment::class.java)
}

@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    @After fun tearDown() = stopKoin()

    /** Whether the stand-in takes [password] at login (through the app's SDK login use case). */
    private fun loginTakes(context: Context, password: String): Boolean {
        // The latch is released by onError or by onComplete. onSuccess only marks the result.
        val done = CountDownLatch(1)
        // ok stays false unless onSuccess runs before the latch is released.
        var ok = false
        LogInInteractor.getInstance(context).performLogin(LoginPayload(email = AppRunner.SEED_EMAIL, password = password, deviceType = "android", appVersion = "2.0.52"),
            object : LogInUseCase.LoginUseCaseResult {
                override fun onSuccess(response: ApiResponse<MerchantInfo>) { ok = true }
                override fun onStart() {}
                override fun onError(e: Throwable, response: APIErrorResponse) = done.countDown()
                override fun onComplete() = done.countDown()
            })
        // If neither ending callback arrives within 15 seconds, the test fails rather than
        // treating the silence as a refused login.
        assertTrue(done.await(15, TimeUnit.SECONDS))
        return ok
    }

    /** Profile -> Edit profile -> Reset password: current verified, a valid new one set; login then takes only the new one. */
    @Test fun passwordIsChanged() {
        val runner = AppRunner()
        val reset = runner.openReset()
        runner.fields()[0].setText(AppRunner.SEED_PASSWORD)
        runner.tap("Next", wait = 5_000)
        runner.fields()[0].setText("Kopi!Baru2025")
        runner.settle(200)
        assertTrue(reset.binding.btnReset.isEnabled)
        // Searching only the reset fragment's root picks the text inside that fragment rather than
        // the first match on the whole screen.
        runner.tap("Reset password", root = reset.binding.root, wait = 5_000)
        assertTrue(runner.texts().toString(), runner.texts().contains(runner.app.getString(R.string.password_reset_successful)))
        // Logging in with the old password must now fail and the new one must succeed, which shows
        // the server took the change.
        assertFalse(loginTakes(runner.app, AppRunner.SEED_PASSWORD))
        assertTrue(loginTakes(runner.app, "Kopi!Baru2025"))
    }
}
