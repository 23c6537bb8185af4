/*
 * A single test meant to be run in a separate JVM, whose case is chosen by the rooted.case system
 * property. "detect" gives the build test-keys tags and launches the app. Any other value opens
 * the rooted-device screen with an AppException, checks its message and taps its restart button.
 * The test passes only if the process ends before settle returns, and a shutdown hook prints the
 * next started activity for whoever runs the JVM.
 */
package com.zenmelin.core.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.exception.AppException
import com.zenmelin.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import start.AppRunner

/** One case of [RootedDeviceTest], run in its own JVM: it fails unless the app ends the process. */
@RunWith(RobolectricTestRunner::class)
class RootedDeviceRun {
    @Test
    fun run() {
        val runner = AppRunner()
        // The hook runs when the JVM exits and prints the class of the next started activity, or
        // null if there is none.
        Runtime.getRuntime().addShutdownHook(Thread {
            println("started " + shadowOf(runner.app).peekNextStartedActivity()?.component?.className)
        })
        if (System.getProperty("rooted.case") == "detect") {
            // Tags that contain test-keys are the sign of a rooted build this case relies on.
            ShadowBuild.setTags("release-keys,test-keys")
            runner.launch()
        } else {
            val intent = Intent(runner.app, RootedDeviceActivity::class.java)
                .putExtra("EXCEPTION", AppException("rooted"))
            val screen = Robolectric.buildActivity(RootedDeviceActivity::class.java, intent).setup().get()
            // The screen tells why the app closes.
            assertEquals(screen.getString(R.string.error_message_rooted_device), screen.findViewById<TextView>(R.id.tvDesc).text.toString())
            screen.findViewById<View>(R.id.btnRestartApp).performClick()
        }
        // Gives the app time to end the process; if settle returns, the process is still running.
        runner.settle(2_000)
        fail("the app went on")
    }
}
