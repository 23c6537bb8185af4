package com.zenmelin.merchant

import com.myboost.merchantapp.R
import com.zenmelin.profile.views.profile.ProfileFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 6: sign-out on the profile screen ends the session and returns to onboarding with logout=true. */
@RunWith(RobolectricTestRunner::class)
class MerchantSignOutTest : MerchantJobs() {
    @Test
    fun signOutFromProfileReturnsToOnboarding() {
        runner.launch()
        runner.login()
        tab(R.id.navigation_profile)
        runner.fragment(ProfileFragment::class.java).binding.mSignoutBinding.container.performClick()
        assertBackAtOnboardingLoggedOut()
    }
}
