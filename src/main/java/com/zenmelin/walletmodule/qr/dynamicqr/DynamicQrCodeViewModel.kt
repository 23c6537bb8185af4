/*
 * Holds the QR string, amount, notes and invoice number that the fragment fills from its
 * arguments, plus a one-shot uiState event stream for QrState values.
 */
package com.zenmelin.walletmodule.qr.dynamicqr

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zenmelin.base.viewmodel.BaseViewModel
import app.livedata.SingleLiveEvent
import app.qr.dynamic.state.QrState

class DynamicQrCodeViewModel (context: Context) : BaseViewModel() {

     var qrString = MutableLiveData<String?>("")
     var amount = MutableLiveData<String?>("")
     var notes = MutableLiveData<String?>("")
    var invoiceNumber = MutableLiveData<String?>("")

    //Live data events for communicating with the view
    val uiState = SingleLiveEvent<QrState>()
}
