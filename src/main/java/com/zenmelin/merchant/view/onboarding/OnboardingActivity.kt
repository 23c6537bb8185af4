/*
 * Builds the onboarding pages from three parallel resource arrays, binds them to the view pager
 * and its indicator, and observes the view model's uiState. When the launching intent marks a
 * logout, it first launches clearAllCoroutine in the view model scope. handleViewEvent maps each
 * OnboardingState to an action. FinishedState calls showHelpMenu. ErrorState opens the merchant
 * web page and logs a submit-interest CleverTap event. IdleState logs a login event and opens the
 * login host. Both events share the same lazy setup of the analytics registry and CleverTap
 * holder.
 */
package com.zenmelin.merchant.view.onboarding

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder as CleverTapHelper
import app.analytics.OnboardingAnalytics
import app.support.dialog.BaseActivity
import app.support.dialog.clearAllCoroutine
import app.auth.databinding.ActivityOnboardingBinding
import app.onboarding.state.ErrorState
import app.onboarding.state.FinishedState
import app.onboarding.state.IdleState
import app.onboarding.state.OnboardingModel
import app.onboarding.state.OnboardingPagerAdapter
import app.onboarding.state.OnboardingState
import app.onboarding.state.StateObserver
import com.zenmelin.merchant.view.login.LoginMainActivityHost
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.myboost.merchantapp.R
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_onboarding.*
import kotlinx.coroutines.launch

/**
 * Onboarding pager screen. It turns OnboardingState values from the view model into navigation
 * and CleverTap events.
 */
class OnboardingActivity : BaseActivity<ActivityOnboardingBinding, OnboardingViewModel>(
    R.layout.activity_onboarding, OnboardingViewModel::class
) {

    private lateinit var onboardingAdapter: OnboardingPagerAdapter
    /**
     * Filled in initData before the adapter is built, so the adapter and the indicator count both
     * see the full list.
     */
    private val pages = ArrayList<OnboardingModel>()

    override fun initViews() {

        viewModel.lifecycleOwner = this

    }

    override fun getLayoutId(): Int {
        return 8
    }

    override fun getVariableId(): Int {
        return 30
    }

    override fun initData() {

        // All three arrays are read by the same index, and title sets the page count. The content
        // array needs at least as many items, or subTitle[i] throws. A missing image gives -1 from
        // getResourceId.
        val title = resources.getStringArray(R.array.onboard_title)
        val subTitle = resources.getStringArray(R.array.onboard_content)
        // This local shadows the activity's resources property for the rest of the method.
        val resources = resources.obtainTypedArray(R.array.onboard_images)

        for (i in title.indices) {
            pages.add(
                OnboardingModel(
                    title[i], subTitle[i],
                    null, resources.getResourceId(i, -1)
                )
            )
        }
        // Recycled only after the loop has read every resource id, since a recycled TypedArray
        // must not be read again.
        resources.recycle()


        supportActionBar?.hide()
        onboardingAdapter = OnboardingPagerAdapter(
            this, pages
        )
        vpOnboard.adapter = onboardingAdapter

        // The indicator gets the page count separately from the pager; they match because both
        // come from the same list.
        spIndicator.apply { setViewPager(vpOnboard, pages.size) }

        val bundle = intent?.extras
        try {
            if (bundle != null) {
                // Only the presence of the logout key matters; its value is ignored. The clear
                // runs asynchronously in viewModelScope, so the code below does not wait for it.
                if (bundle.containsKey("logout")) {
                    with(viewModel) {
                        viewModelScope.launch {
                            clearAllCoroutine(viewModel)
                        }
                    }
                }
            }

        } catch (exception: java.lang.Exception) {
            // Exceptions thrown while reading extras or launching are printed and recorded to
            // Crashlytics instead of ending the screen.
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
        // Registered with the activity as lifecycle owner, so updates reach the observer only
        // while the activity is at least started, and the observer is removed on destroy.
        viewModel.uiState.observe(this, StateObserver(this))
    }

    override fun shouldShowBackButton(): Boolean {
        return false
    }
    companion object {

        /**
         * Encapsulated logic to handle Onboarding View State.
         */
        @JvmStatic
        fun OnboardingActivity.handleViewEvent(state: OnboardingState) {
            // Declared as an extension in the companion, so callers call it with an activity as
            // receiver. A state not matched here does nothing.
            when(state) {
                is FinishedState -> showHelpMenu()
                is ErrorState -> {
                    // The browser is started before the analytics event is pushed.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.boost_merchant_web)))
                    startActivity(intent)
                    // The registry entry is created on first use and reused afterwards.
                    if (AnalyticsRegistry.onboardingAnalytics == null) {
                        AnalyticsRegistry.onboardingAnalytics = OnboardingAnalytics(this)
                    }
                    AnalyticsRegistry.onboardingAnalytics?.let { analytics ->
                        if (CleverTapHelper.instance == null) {
                            CleverTapHelper.cleverTap = CleverTapAPI.getDefaultInstance(analytics.context)
                            CleverTapHelper.instance = CleverTapHelper()
                        }
                        val map = HashMap<String, Any>()
                        // SimpleDateFormat uses the default locale, so month names and the AM/PM
                        // marker follow the device language; hh is the 12-hour clock.
                        val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
                        map["Date/Time"] = currentDate
                        map["Device OS "] = "Android"
                        map["Version"] = "2.0.52"
                        // The safe call drops the event when cleverTap is null.
                        CleverTapHelper.cleverTap?.pushEvent("ACT_Onboarding_SubmitInterest", map)
                    }
                }
                is IdleState -> {
                    if (AnalyticsRegistry.onboardingAnalytics == null) {
                        AnalyticsRegistry.onboardingAnalytics = OnboardingAnalytics(this)
                    }
                    AnalyticsRegistry.onboardingAnalytics?.let { analytics ->
                        if (CleverTapHelper.instance == null) {
                            CleverTapHelper.cleverTap = CleverTapAPI.getDefaultInstance(analytics.context)
                            CleverTapHelper.instance = CleverTapHelper()
                        }
                        val map = HashMap<String, Any>()
                        val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
                        map["Date/Time"] = currentDate
                        map["Device OS "] = "Android"
                        map["Version"] = "2.0.52"
                        CleverTapHelper.cleverTap?.pushEvent("ACT_Onboarding_Login", map)
                    }
                    // The event is pushed before navigating, the reverse of the ErrorState order.
                    // This activity is not finished, so it stays on the back stack.
                    startActivity(Intent(this, LoginMainActivityHost::class.java))
                }
            }
        }
    }
}
