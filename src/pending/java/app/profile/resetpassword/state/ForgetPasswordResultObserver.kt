package app.profile.resetpassword.state

import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel
import app.events.AckPostForgotPasswordEvent
import app.model.CallStatus
import app.model.Scope
import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles forgot password acknowledgements. t must be an AckPostForgotPasswordEvent, or the cast
 * throws.
 */
class ForgetPasswordResultObserver(private val viewModel: ResetPasswordViewModel) :
    Consumer<Any> {
    override fun accept(t: Any) {
        val e = t as AckPostForgotPasswordEvent
        // Events addressed to any other scope are ignored.
        if (e.receiver == Scope.VIEW_MODEL) {
            when (e.response.status) {
                CallStatus.SUCCESS -> {
                    // The email comes from the current mutableEmail value, not from the response.
                    viewModel.mutableUiState.postValue(
                        ForgetPasswordEmailSentState(
                            viewModel.mutableEmail.value.toString()
                        )
                    )
                }
                // API_ERROR and ERROR are handled the same way, and error must be an
                // APIErrorResponse.
                CallStatus.API_ERROR -> {
                    viewModel.mutableUiState.postValue(
                        (e.response.error as APIErrorResponse).message?.let {
                            ForgetPasswordEmailFailedState(it)
                        }
                    )
                }
                CallStatus.ERROR -> {
                    viewModel.mutableUiState.postValue(
                        (e.response.error as APIErrorResponse).message?.let {
                            ForgetPasswordEmailFailedState(it)
                        }
                    )
                }
                CallStatus.UNAUTHORIZED -> {
                    viewModel.mutableUiState.postValue(UnauthorizedState)
                }
                CallStatus.INVALID_EMAIL -> {
                    viewModel.mutableUiState.postValue(InvalidEmailState)
                }
            }
        }
    }
}
