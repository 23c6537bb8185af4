/*
 * Holds receipt state events for PaymentStatusActivity: _receiptState is the writable
 * SingleLiveEvent and receiptStateData its read-only view.
 */
package com.zenmelin.walletmodule.receipt

import android.content.Context
import androidx.lifecycle.LiveData
import app.livedata.SingleLiveEvent
import app.receipt.state.ReceiptState
import com.zenmelin.core.ui.MerchantViewModel

class PaymentStatusViewModel(context: Context) : MerchantViewModel(context) {
    val _receiptState = SingleLiveEvent<ReceiptState>()
    val receiptStateData: LiveData<ReceiptState> = _receiptState
}
