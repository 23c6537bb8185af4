package app.profile.resetpassword.state

import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel
import app.events.AckResetPasswordEvent
import app.model.CallStatus
import app.model.Scope
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles reset password acknowledgements. t must be an AckResetPasswordEvent, or the cast throws.
 */
class ForgetPasswordErrorObserver(private val viewModel: ResetPasswordViewModel) :
    Consumer<Any> {
    override fun accept(t: Any) {
        val e = t as AckResetPasswordEvent
        if (e.receiver == Scope.VIEW_MODEL) {
            when (e.response.status) {
                CallStatus.SUCCESS -> {
                    viewModel.mutableUiState.postValue(SuccessState)
                }
                // An API_ERROR message is shown as a timeout.
                CallStatus.API_ERROR -> {
                    viewModel.mutableUiState.postValue(
                        (e.response.error as APIErrorResponse).message?.let {
                            TimeoutState(
                                it
                            )
                        }
                    )
                }
                CallStatus.ERROR -> {
                    // Status code 3113 marks the password invalid, and any other non-null code is
                    // a general error.
                    val isValidPwd = (e.response.error as APIErrorResponse).statusCode
                    if (isValidPwd != null) {
                        when (isValidPwd) {
                            3113 -> {
                                viewModel.mutableUiState.postValue(InvalidPasswordState)
                            }
                            else -> {
                                viewModel.mutableUiState.postValue(GeneralErrorState)
                            }
                        }
                    }
                }
                CallStatus.INVALID_EMAIL -> {
                    viewModel.mutableUiState.postValue(InvalidEmailState)
                }
                else -> {}
            }
            // This runs after every VIEW_MODEL status, including ones not handled above, and
            // disposes all of the view model's subscriptions.
            viewModel.autoDisposable.disposables().dispose()
        }
    }
}
