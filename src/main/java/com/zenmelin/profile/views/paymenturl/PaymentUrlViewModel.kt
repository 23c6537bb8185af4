/*
 * Holds the payment URL form's state: the amount, remark and outlet id as LiveData strings, the
 * chosen outlet's name, and the UI states the fragment posts.
 */
package com.zenmelin.profile.views.paymenturl

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenmelin.base.viewmodel.BaseViewModel
import app.livedata.SingleLiveEvent
import app.profile.events.PaymentUrlState

class PaymentUrlViewModel(val context: Context): BaseViewModel(){

    var outletName : String? = null
    val mutableUiState = SingleLiveEvent<PaymentUrlState>()
    /**
     * A read-only view of mutableUiState, for the fragment to observe.
     */
    val uiState: LiveData<PaymentUrlState> = mutableUiState
    var amount: MutableLiveData<String>? = MutableLiveData("")
    init {
        MutableLiveData("")
    }
    var remark: MutableLiveData<String>? = MutableLiveData("")
    var outletId: MutableLiveData<String>? = MutableLiveData("")
}
