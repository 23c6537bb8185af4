package com.zenmelin.merchant

import com.myboost.merchantapp.R
import com.zenmelin.core.data.DataStore
import com.zenmelin.profile.views.profile.ProfileFragment
import merchantapi.MerchantApiServer
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A call answered 401 (the session dropped on the server) ends the session at onboarding
 * with logout=true (UNAUTHORIZED -> BROADCAST_UNAUTHORIZED -> MerchantReceiver -> logoutAndRestart).
 */
@RunWith(RobolectricTestRunner::class)
class MerchantUnauthorizedTest : MerchantJobs() {
    @Test
    fun unauthorizedAnswerEndsTheSession() {
        runner.launch()
        runner.login()
        tab(R.id.navigation_profile)
        val profile = runner.fragment(ProfileFragment::class.java)
        MerchantApiServer.reset() // drops every session: the next call is answered 401
        profile.binding.mSignoutBinding.container.performClick()
        assertBackAtOnboardingLoggedOut()
        runner.settle(2_000)
        assertFalse(DataStore.getInstance(runner.app).preferenceStore.prefs.getBoolean("LOGIN_STATUS", false))
    }
}
