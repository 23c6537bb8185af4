/*
 * Holds the texts and index of the tutorial page on screen as observable fields, and exposes a
 * state stream that the activity observes. showPage copies one model's texts and its index into
 * those fields.
 */
package com.zenmelin.walletmodule.tutorial

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.tutorial.state.TutorialState
import app.tutorial.state.TutorialWalletModel
import com.zenmelin.core.ui.MerchantViewModel

class TutorialWalletViewModel(context: Context) :
    MerchantViewModel(context) {

    var title: MutableLiveData<String>? = MutableLiveData("")
    var subTitle: MutableLiveData<String>? = MutableLiveData("")
    var description: MutableLiveData<String>? = MutableLiveData("")
    var subDescription: MutableLiveData<String>? = MutableLiveData("")
    var currentPage: MutableLiveData<Int>? = MutableLiveData(0)

    val uiEvents = SingleLiveEvent<TutorialState>()
    val uiState = uiEvents as LiveData<TutorialState>


    /**
     * postValue hands each value to the main thread later, so observers see the new page only
     * after this returns.
     */
    fun showPage(model: TutorialWalletModel, page: Int) {
        title?.postValue(model.title)
        subTitle?.postValue(model.subTitle)
        description?.postValue(model.description)
        subDescription?.postValue(model.subDescription)
        currentPage?.postValue(page)
    }
}
