/*
 * Turns password-verification acknowledgement events into UI states and into the submit button's
 * enabled flag. Each event is cast to AckPostVerifyPasswordEvent and ignored unless it is
 * addressed to VIEW_MODEL. Success returns the screen to idle and enables submitting. A FAILURE
 * with code 3113 disables submitting.
 */
package app.profile.resetpassword.state

import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel
import app.events.AckPostVerifyPasswordEvent
import app.model.ResponseStatus
import app.model.Scope
import io.reactivex.rxjava3.functions.Consumer

class ForgetPasswordStatusObserver(private val viewModel: ResetPasswordViewModel) :
    Consumer<Any> {
    override fun accept(t: Any) {
        val e = t as AckPostVerifyPasswordEvent
        if (e.receiver == Scope.VIEW_MODEL) {
            when (e.response.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    viewModel.mutableUiState.postValue(IdleState)
                    viewModel.isSubmitEnabled.postValue(true)
                }
                ResponseStatus.TIMEOUT -> {
                    viewModel.mutableUiState.postValue(
                        (e.response.data as APIErrorResponse).message?.let {
                            TimeoutState(
                                it
                            )
                        }
                    )
                }
                ResponseStatus.FAILURE -> {
                    val isValidPwd = (e.response.data as APIErrorResponse).statusCode
                    // A null status code posts nothing and leaves the submit flag as it was.
                    if (isValidPwd != null) {
                        when (isValidPwd) {
                            // For 3113, submit is disabled alongside InvalidPasswordState, while
                            // other codes leave the flag unchanged.
                            3113 -> {
                                viewModel.isSubmitEnabled.postValue(false)
                                viewModel.mutableUiState.postValue(InvalidPasswordState)
                            }
                            else -> {
                                viewModel.mutableUiState.postValue(GeneralErrorState)
                            }
                        }
                    }
                }
                // NO_NETWORK posts InvalidEmailState here as well.
                ResponseStatus.NO_NETWORK -> {
                    viewModel.mutableUiState.postValue(InvalidEmailState)
                }
                else -> {}
            }
        }
    }
}
