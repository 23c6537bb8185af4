/*
 * Recomputes three password rules for the view model's newPassword each time an observed source
 * changes, posts each rule's flag to the view model for display, and sets the given mediator to
 * true only when all three hold. The flags are posted asynchronously while the result is set
 * directly, so onChanged has to run on the main thread.
 */
package com.zenmelin.profile.views.resetpassword

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.Locale
import java.util.regex.Pattern

class PasswordValidator(private val result: MediatorLiveData<Boolean>, private val model: ResetPasswordViewModel) : Observer<Any> {
    override fun onChanged(it: Any) {
        val isMinLength: Boolean
        var hasMixedCase = false
        var hasSpecialChar = false

        // Null or empty clears all three flags, and the local mixed-case and special-character
        // flags keep their false defaults, so the result ends false.
        if (model.newPassword.value.isNullOrEmpty()) {
            model.hasMinLength.postValue(false)
            model.hasMixedCase.postValue(false)
            model.hasSpecialChar.postValue(false)
            isMinLength = false
        } else {
            isMinLength = if (model.newPassword.value!!.length >= 8) {
                model.hasMinLength.postValue(true)
                true
            } else {
                model.hasMinLength.postValue(false)
                false
            }

            // A password passes only if both upper- and lower-casing change it: "Abc1" passes,
            // while "abc1" equals its lowercase form and fails.
            if (model.newPassword.value!! != model.newPassword.value!!.uppercase(Locale.getDefault()) &&
                model.newPassword.value!! != model.newPassword.value!!.lowercase(Locale.getDefault())
            ) {
                model.hasMixedCase.postValue(true)
                hasMixedCase = true
            } else {
                model.hasMixedCase.postValue(false)
            }

            // The leading and trailing .* let one of the listed characters anywhere in the
            // password satisfy the whole-string matches().
            val patternSpecial = Pattern.compile(".*[!@#\$%^&*].*")
            if (patternSpecial.matcher(model.newPassword.value!!).matches()){
                model.hasSpecialChar.postValue(true)
                hasSpecialChar = true
            } else {
                model.hasSpecialChar.postValue(false)
            }

        }

        // This is the same as all three being true: "Abcdefg!" has 8 characters, both cases and
        // '!', so it gives true.
        result.value = !(!isMinLength || !hasMixedCase || !hasSpecialChar)
    }

}
