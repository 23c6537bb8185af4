package com.zenmelin.merchant.view.onboarding

import android.content.Context
import androidx.lifecycle.LiveData
import app.livedata.SingleLiveEvent
import app.onboarding.state.OnboardingState
import com.zenmelin.core.ui.MerchantViewModel

class OnboardingViewModel (context: Context) : MerchantViewModel(context) {
    /**
     * Mutable; the onboarding binding posts the button clicks here. Observers use uiState.
     */
    val mutableUiState = SingleLiveEvent<OnboardingState>()
    val uiState: LiveData<OnboardingState> = mutableUiState
}
