/*
 * Drives the app from a cold launch through AppRunner and checks which route its start picks:
 * onboarding on a first run, home once a session is stored, the update dialog when
 * MerchantApiServer publishes a newer Android build, a went-wrong toast when app config fails, and
 * onboarding with logout=true after an unauthorized broadcast. JUnit makes a new instance for each
 * test, so each test gets its own AppRunner.
 */
package com.zenmelin.merchant

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.zenmelin.boostuisdk.R
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.dialog.UpdateAppDialog
import com.zenmelin.core.data.DataStore
import com.zenmelin.merchant.view.home.HomeActivityHost
import com.zenmelin.merchant.view.onboarding.OnboardingActivity
import merchantapi.MerchantApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.AppRunner

/** The app's start: application, splash screen and the route it picks. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val runner = AppRunner()

    /**
     * Koin's global context outlives a test. Stopping it lets the next test's launch start Koin
     * again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun firstRunRoutesToOnboardingAndAStoredSessionToHome() {
        runner.launch()
        runner.await(OnboardingActivity::class.java)

        // The second launch comes after login has stored a session, so this time the start must
        // pick home instead of onboarding.
        runner.login()
        runner.launch()
        runner.await(HomeActivityHost::class.java)
    }

    @Test
    fun appConfigNewerThanTheAppShowsTheUpdateDialogThatOpensTheStoreListing() {
        // Publishing build 53 makes app config newer than the app. The launch answers that with
        // the update dialog.
        MerchantApiServer.publishAndroidBuild(53)
        runner.launch()

        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        assertTrue(dialog is UpdateAppDialog && dialog.isShowing)
        // While the dialog holds the start, the app must not have gone on to onboarding.
        assertFalse(runner.current is OnboardingActivity)

        (dialog as UpdateAppDialog).view.findViewById<View>(R.id.btnUpdateNow).performClick()
        // The 500 ms settle lets the click's work finish before the dialog and the started intent
        // are checked.
        runner.settle(500)
        assertFalse(dialog.isShowing)
        // The store intent is read back as the last entry of runner.unrouted, and its data must be
        // the store listing of the app.
        assertEquals("market://details?id=com.myboost.merchantapp", runner.unrouted.last().data.toString())
    }

    @Test
    fun appConfigFailureSaysSomethingWentWrong() {
        MerchantApiServer.failAppConfig()
        runner.launch()

        // The failure shows up later, so the wait ends as soon as any toast text exists, or after
        // 5 seconds.
        runner.settle(5_000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(runner.app.getString(com.myboost.merchantapp.R.string.went_wrong), ShadowToast.getTextOfLatestToast())
        assertFalse(runner.current is OnboardingActivity)
    }

    @Test
    fun unauthorizedBroadcastEndsTheSessionAtOnboarding() {
        runner.launch()
        runner.login()

        LocalBroadcastManager.getInstance(runner.app).sendBroadcast(Intent("BROADCAST_UNAUTHORIZED"))
        val onboarding = runner.await(OnboardingActivity::class.java)

        // Onboarding must be started with the logout extra set to true. A missing extra would read
        // as false.
        assertEquals(true, onboarding.intent.getBooleanExtra("logout", false))
        // The 2 seconds let the session end reach the preference store before LOGIN_STATUS is
        // read. Its default of false also covers a removed key.
        runner.settle(2_000)
        assertFalse(DataStore.getInstance(runner.app).preferenceStore.prefs.getBoolean("LOGIN_STATUS", false))
    }
}
