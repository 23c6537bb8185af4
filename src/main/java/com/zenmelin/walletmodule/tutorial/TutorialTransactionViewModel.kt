/*
 * Holds the text and index of the tutorial page currently shown, as LiveData, plus a uiState event
 * source for navigation.
 */
package com.zenmelin.walletmodule.tutorial

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.tutorial.state.TutorialState
import app.tutorial.state.TutorialTransactionModel
import com.zenmelin.core.ui.MerchantViewModel

class TutorialTransactionViewModel(context: Context) :
    MerchantViewModel(context) {
    var title = MutableLiveData("")
    var subtitle = MutableLiveData("")
    var description = MutableLiveData("")
    var label = MutableLiveData("")
    var position = MutableLiveData(0)
    val uiState = SingleLiveEvent<TutorialState>()
    val uiStateLiveData: LiveData<TutorialState> = uiState

    /**
     * postValue applies the values later on the main thread, so rapid calls can merge and only the
     * last values are delivered. label is left unchanged.
     */
    fun showPage(item: TutorialTransactionModel, pos: Int) {
        title?.postValue(item.title)
        subtitle?.postValue(item.subTitle)
        description?.postValue(item.description)
        position?.postValue(pos)
    }
}
