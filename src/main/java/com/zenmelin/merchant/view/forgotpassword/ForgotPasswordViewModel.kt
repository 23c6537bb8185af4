/*
 * Holds the forgot-password form state: the typed email, its error text, a validity flag
 * recomputed from the email, and a single-event uiState stream.
 */
package com.zenmelin.merchant.view.forgotpassword

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import f.a.e.i.forgotpassword.ForgotPasswordState
import com.zenmelin.base.viewmodel.BaseViewModel

class ForgotPasswordViewModel(val context: Context) : BaseViewModel() {
    var email: MutableLiveData<String> = MutableLiveData("")
    var emailError: MutableLiveData<String> = MutableLiveData("")

     /**
      * Written here, by ForgotPasswordEventObserver and by the binding's submit click; callers see
      * the read-only uiState.
      */
     val mutableUiState = SingleLiveEvent<ForgotPasswordState>()
    internal val uiState: LiveData<ForgotPasswordState> = mutableUiState

    /**
     * Each change to email, including the initial empty value once emailValid is observed, runs
     * EmailValidationObserver, which also sets emailError.
     */
    val emailValid: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(email,EmailValidationObserver( this,this@ForgotPasswordViewModel))
    }

}
