/*
 * Keeps the given Context as a public property and holds a QuavaLiaState in MutableLiveData,
 * exposed read-only as uiState.
 */
package com.zenmelin.profile.views.quavalia

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenmelin.base.viewmodel.BaseViewModel
import quavalia.views.QuavaLiaState

class QuavaLiaDetailViewModel(val context: Context) : BaseViewModel() {

    val mutableUiState = MutableLiveData<QuavaLiaState>()
    val uiState: LiveData<QuavaLiaState> = mutableUiState
}
