/*
 * Holds the context and a ReceiptState event source. The fragment writes to uiState and observes
 * it through the read-only uiStateLiveData.
 */
package com.zenmelin.walletmodule.receipt

import android.content.Context
import androidx.lifecycle.LiveData
import app.livedata.SingleLiveEvent
import app.receipt.state.ReceiptState
import com.zenmelin.base.viewmodel.BaseViewModel

class ReceiptViewModel(val context: Context): BaseViewModel() {
    val uiState = SingleLiveEvent<ReceiptState>()
    val uiStateLiveData: LiveData<ReceiptState> = uiState

}
