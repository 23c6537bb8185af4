/*
 * Holds the about screen's state in a SingleLiveEvent. Writers use mutableUiState, and observers
 * get the same object through the read-only uiState.
 */
package com.zenmelin.profile.views.aboutboost

import android.content.Context
import androidx.lifecycle.LiveData
import com.zenmelin.base.viewmodel.BaseViewModel
import app.livedata.SingleLiveEvent
import profile.aboutboost.state.AboutBoostState

class AboutBoostViewModel(context: Context) : BaseViewModel() {
    val mutableUiState = SingleLiveEvent<AboutBoostState>()
    val uiState: LiveData<AboutBoostState> = mutableUiState
}
