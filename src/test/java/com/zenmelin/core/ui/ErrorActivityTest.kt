/*
 * One test builds ErrorActivity through Robolectric with an exception in its EXCEPTION extra and
 * taps the secondary button. It runs the main looper's pending work and expects the next activity
 * the app started to be SplashActivity.
 */
package com.zenmelin.core.ui

import android.content.Intent
import android.os.Looper
import com.zenmelin.merchant.view.splash.SplashActivity
import databinding.app.impl.AbstractErrorBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/** The crash screen, opened as the app's uncaught-exception handler opens it. */
@RunWith(RobolectricTestRunner::class)
class ErrorActivityTest {
    private val runner = AppRunner()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun restartOpensTheSplashScreen() {
        val intent = Intent(runner.app, ErrorActivity::class.java)
            .putExtra("EXCEPTION", IllegalStateException("crash"))
        val error = Robolectric.buildActivity(ErrorActivity::class.java, intent).setup().get()

        (error.binding as AbstractErrorBinding).secondaryButton.performClick()
        // Runs the work the click posted, so the activity start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity removes the intent from the app shadow's record of started
        // activities as it reads it.
        assertEquals(SplashActivity::class.java.name, shadowOf(runner.app).nextStartedActivity.component?.className)
    }
}
