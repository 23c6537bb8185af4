/*
 * Holds a single-delivery UI state event; mutableState is written, while ErrorActivity observes
 * the read-only state.
 */
package com.zenmelin.core.ui

import android.content.Context
import androidx.lifecycle.LiveData
import app.livedata.SingleLiveEvent
import app.support.dialog.UiState

class ErrorViewModel(context: Context) : MerchantViewModel(context) {

    val mutableState = SingleLiveEvent<UiState>()
    val state: LiveData<UiState> = mutableState
}
