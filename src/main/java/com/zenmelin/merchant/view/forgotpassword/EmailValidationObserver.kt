/*
 * Checks each email value against Android's EMAIL_ADDRESS pattern, feeding the result to the
 * mediator and an error text to the view model.
 */
package com.zenmelin.merchant.view.forgotpassword

import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class EmailValidationObserver(private val emailValid: MediatorLiveData<Boolean>,private val viewModel: ForgotPasswordViewModel) : Observer<String> {

    override fun onChanged(email: String) {
        emailValid.value =  Patterns.EMAIL_ADDRESS.matcher(email).matches()
        when {
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                viewModel.emailError.postValue("Invalid Email Address")
            }
            else -> {
                viewModel.emailError.postValue("")
            }
        }
    }
}
