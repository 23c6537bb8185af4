/*
 * Holds the edit-profile screen's form fields and state, and keeps a validity flag that is
 * recomputed from the phone number whenever the name, email or phone value changes. validatePhone
 * rebuilds validationErrors from scratch on every call, and the flag is true only when that list
 * ends up empty. refresh resets loading and starts fetching merchant data in viewModelScope.
 */
package com.zenmelin.profile.views.editprofile

import android.content.Context
import android.telephony.PhoneNumberUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import profile.validation.ProfileFieldError
import app.profile.editprofile.getMerchantInfo
import app.profile.editprofile.EditProfileState
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class EditProfileViewModel @JvmOverloads constructor(val context: Context) :
    BaseViewModel() {
    val uiState = MutableLiveData<EditProfileState>()
    /**
     * The same object exposed as read-only; the fragment observes this one while state is written
     * through uiState.
     */
    val uiStateLive = uiState as LiveData<EditProfileState>

    val loading = MutableLiveData<Boolean>()
    val merchantInfo = MutableLiveData<MerchantInfo>()
    val oldPassword = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val name = MutableLiveData<String>("")
    val email = MutableLiveData<String>("")
    val displayName = MutableLiveData<String>()
    val userRole = MutableLiveData<String>()

    val phoneNumber : MutableLiveData<String> = MutableLiveData<String>("")

    val validationErrors = ObservableArrayList<ProfileFieldError>()
    /**
     * One FieldObserver per source; because MediatorLiveData only forwards while it is itself
     * observed, revalidation runs only when something observes validationState.
     */
    val validationState: MediatorLiveData<Boolean>  = MediatorLiveData<Boolean>().apply {
        name.let { field -> addSource(field, FieldObserver(0, this, this@EditProfileViewModel)) }
        email.let { field -> addSource(field, FieldObserver(1, this, this@EditProfileViewModel)) }
        phoneNumber.let { field -> addSource(field, FieldObserver(2, this, this@EditProfileViewModel)) }


    }

    private class FieldObserver(
        private val index: Int,
        private val mediator: MediatorLiveData<Boolean>,
        private val viewModel: EditProfileViewModel
    ) : Observer<Any> {
        override fun onChanged(o: Any) {
            when (index) {
                0, 1,2 -> {

                    // All three indices run the same check, so editing name or email still
                    // re-evaluates only the phone number.
                    mediator.setValue(validatePhone(viewModel)
                    )
                }
            }
        }
    }
    companion object {

        /**
         * Clears earlier errors first, so the list always reflects just this run. Empty or null
         * gives MISSING_PHONE_NUMBER; a 10-character value gives INVALID_PHONE_NUMBER on length
         * alone.
         */
        internal fun validatePhone(viewModel: EditProfileViewModel): Boolean {
            viewModel.let {
                it.validationErrors.clear()
                val phoneNumber = it.phoneNumber.value
                if (phoneNumber.isNullOrEmpty()) {
                    viewModel.validationErrors.add(ProfileFieldError.MISSING_PHONE_NUMBER)
                } else if (phoneNumber.length !in (12..16) || !PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
                    viewModel.validationErrors.add(ProfileFieldError.INVALID_PHONE_NUMBER)
                }


                return viewModel.validationErrors.isEmpty()
            }
        }

    }

    fun setLoading(value: Boolean) {
        loading.postValue(value)
    }

    fun refresh() {
        loading.postValue(false)
        // The coroutine is cancelled automatically when the view model is cleared.
        viewModelScope.launch {
            getMerchantInfo()

        }
    }
}
