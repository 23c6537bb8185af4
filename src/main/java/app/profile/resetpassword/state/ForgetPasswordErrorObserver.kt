/*
 * Turns reset-password acknowledgement events into UI states on the view model, but only for
 * events addressed to VIEW_MODEL. Each event is cast to AckResetPasswordEvent, and its response
 * status picks the state: SUCCESS, TIMEOUT with a message, FAILURE by status code, or NO_NETWORK.
 * After any such event, whichever branch ran, the view model's composite disposable is disposed.
 */
package app.profile.resetpassword.state

import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel
import app.events.AckResetPasswordEvent
import app.model.ResponseStatus
import app.model.Scope
import io.reactivex.rxjava3.functions.Consumer

class ForgetPasswordErrorObserver(private val viewModel: ResetPasswordViewModel) :
    Consumer<Any> {
    override fun accept(t: Any) {
        val e = t as AckResetPasswordEvent
        if (e.receiver == Scope.VIEW_MODEL) {
            when (e.response.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    viewModel.mutableUiState.postValue(SuccessState)
                }
                // A TIMEOUT message is shown as a timeout.
                ResponseStatus.TIMEOUT -> {
                    // If the error response has no message, the let yields null, and null is
                    // posted instead of a TimeoutState.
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
                    // A FAILURE with a null status code posts no state at all, though disposal
                    // below still happens.
                    if (isValidPwd != null) {
                        when (isValidPwd) {
                            // Code 3113 maps to InvalidPasswordState, and any other code, say 500,
                            // maps to GeneralErrorState.
                            3113 -> {
                                viewModel.mutableUiState.postValue(InvalidPasswordState)
                            }
                            else -> {
                                viewModel.mutableUiState.postValue(GeneralErrorState)
                            }
                        }
                    }
                }
                ResponseStatus.NO_NETWORK -> {
                    viewModel.mutableUiState.postValue(InvalidEmailState)
                }
                else -> {}
            }
            viewModel.autoDisposable.compositeDisposable.dispose()
        }
    }
}
