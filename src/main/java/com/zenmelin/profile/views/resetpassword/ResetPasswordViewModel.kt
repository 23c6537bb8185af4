/*
 * Holds the reset-password form as LiveData: the typed email and passwords, the submit toggle, and
 * three rule flags that PasswordValidator writes whenever newPassword changes, combined into
 * isPasswordValid. Ui states are written to mutableUiState and read through uiState, a read-only
 * view of the same object.
 */
package com.zenmelin.profile.views.resetpassword

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.profile.resetpassword.state.ResetPasswordState
import com.zenmelin.base.viewmodel.BaseViewModel

class ResetPasswordViewModel(val appContext: Context) : BaseViewModel() {

    /**
     * Same object as appContext; the fragment reads it by this name when creating the broker.
     */
    val context: Context = appContext

    val mutableUiState = MutableLiveData<ResetPasswordState>()
    val uiState: LiveData<ResetPasswordState> = mutableUiState

    val email = MutableLiveData("")
    var currentPassword = MutableLiveData("")
    var newPassword = MutableLiveData("")
    val isSubmitEnabled = MutableLiveData(false)
    val hasMinLength = MutableLiveData(false)
    val hasMixedCase = MutableLiveData(false)
    val hasSpecialChar = MutableLiveData(false)

    init {
        MutableLiveData<String>()
    }

    val errorMessage = MutableLiveData<String>()
    val isPasswordValid: MediatorLiveData<Boolean> = MediatorLiveData()

    init {
        // Must come after the declaration of isPasswordValid, since Kotlin runs initializers in
        // order. The source is bound to the newPassword instance present now, so reassigning the
        // var later would leave the validator watching the old one.
        isPasswordValid.addSource(newPassword, PasswordValidator(isPasswordValid,this))
    }

    /**
     * The toolbar's back arrow: the form goes back to the current password step.
     */
    fun onResetPasswordClick() {
        // postValue applies later on the main thread, so a read of isSubmitEnabled right after
        // this call can still see the old value.
        isSubmitEnabled.postValue(false)
    }
}
