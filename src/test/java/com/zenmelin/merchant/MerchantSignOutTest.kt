/*
 * Signs out from the profile tab and then checks four places: the POST signout requests recorded
 * by MerchantApiServer, the token in SessionManager, LOGIN_STATUS in DataStore's preferences, and
 * the merchant info and outlets in DatabaseManager. Each must show the session gone.
 */
package com.zenmelin.merchant

import com.myboost.merchantapp.R
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.persistent.SessionManager
import com.zenmelin.core.data.DataStore
import com.zenmelin.merchant.view.onboarding.OnboardingActivity
import com.zenmelin.profile.views.profile.ProfileFragment
import kotlinx.coroutines.runBlocking
import merchantapi.MerchantApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-out on the profile screen signs out on the server, clears session and database, shows onboarding. */
@RunWith(RobolectricTestRunner::class)
class MerchantSignOutTest : MerchantJobs() {
    @Test
    fun signOutFromProfileClearsTheSessionAndReturnsToOnboarding() {
        runner.launch()
        runner.login()
        tab(R.id.navigation_profile)
        // The sign-out row's container holds the click listener, so the click goes there.
        runner.fragment(ProfileFragment::class.java).binding.mSignoutBinding.container.performClick()
        runner.await(OnboardingActivity::class.java)

        // Exactly one signout request must be recorded. Zero would mean the server was never told;
        // two would mean the sign-out ran twice.
        assertEquals(1, MerchantApiServer.requests().count { it == "POST /merchant/signout" })
        assertNull(SessionManager.getInstance(runner.app).fetchSessionToken())
        assertFalse(DataStore.getInstance(runner.app).preferenceStore.prefs.getBoolean("LOGIN_STATUS", false))
        val db = DatabaseManager.getInstance(runner.app)
        // Both database reads run inside runBlocking, so the test thread waits for their results.
        runBlocking {
            assertNull(db.fetchMerchantInfoNoLiveData())
            assertTrue(db.fetchOutletListNoLc().isEmpty())
        }
    }
}
