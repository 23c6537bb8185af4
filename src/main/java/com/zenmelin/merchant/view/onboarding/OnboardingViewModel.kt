package com.zenmelin.merchant.view.onboarding

import android.content.Context
import androidx.lifecycle.LiveData
import app.livedata.SingleLiveEvent
import app.onboarding.state.OnboardingState
import com.zenmelin.core.ui.MerchantViewModel

class OnboardingViewModel (context: Context) : MerchantViewModel(context) {
    /**
     * Private and mutable; callers only get the read-only LiveData below.
     */
    private val mutableUiState = SingleLiveEvent<OnboardingState>()
    val uiState: LiveData<OnboardingState> = mutableUiState
}
