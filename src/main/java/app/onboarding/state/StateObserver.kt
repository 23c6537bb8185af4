/*
 * Forwards each observed value to the onboarding activity's handleViewEvent. A value that is not
 * an OnboardingState throws ClassCastException at the cast.
 */
package app.onboarding.state

import androidx.lifecycle.Observer
import com.zenmelin.merchant.view.onboarding.OnboardingActivity
import com.zenmelin.merchant.view.onboarding.OnboardingActivity.Companion.handleViewEvent

class StateObserver<T>(private val activity: OnboardingActivity) : Observer<T> {

    override fun onChanged(state: T) {
        activity.handleViewEvent(state as OnboardingState)
    }
}
