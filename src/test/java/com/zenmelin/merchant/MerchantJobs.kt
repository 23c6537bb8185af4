package com.zenmelin.merchant

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.myboost.merchantapp.R
import com.zenmelin.merchant.view.login.LoginFragment
import com.zenmelin.merchant.view.login.LoginMainActivityHost
import com.zenmelin.merchant.view.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.koin.core.context.stopKoin
import start.AppRunner

/**
 * Shared steps of the login and home tests. The app keeps its stores, bus and SDK in statics, so each
 * job has its own test class (own JVM).
 */
abstract class MerchantJobs {
    val runner = AppRunner()

    @After
    fun tearDown() = stopKoin()

    fun loginScreen(): LoginFragment {
        runner.launch()
        runner.await(OnboardingActivity::class.java).binding.primaryButton.performClick()
        runner.await(LoginMainActivityHost::class.java)
        return runner.fragment(LoginFragment::class.java)
    }

    /** Taps a bottom navigation item of home. */
    fun tab(item: Int) =
        runner.current.findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(item).performClick()

    fun text(v: TextView) = v.text?.toString().orEmpty()

    fun assertBackAtOnboardingLoggedOut() {
        val onboarding = runner.await(OnboardingActivity::class.java)
        assertTrue(runner.shown(), onboarding.intent.getBooleanExtra("logout", false))
    }
}
