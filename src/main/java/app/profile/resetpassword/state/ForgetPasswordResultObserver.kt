/*
 * Turns forgot-password acknowledgement events into UI states on the view model. The cast means
 * only AckPostForgotPasswordEvent may reach it, and events for other receivers are ignored.
 * Success reports the email that was sent, while error statuses report the server message.
 * UNAUTHORIZED and NO_NETWORK map to fixed states, and other statuses post nothing. Unlike the
 * reset-password observer, it disposes nothing.
 */
package app.profile.resetpassword.state

import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.resetpassword.ResetPasswordViewModel
import app.events.AckPostForgotPasswordEvent
import app.model.ResponseStatus
import app.model.Scope
import io.reactivex.rxjava3.functions.Consumer

class ForgetPasswordResultObserver(private val viewModel: ResetPasswordViewModel) :
    Consumer<Any> {
    override fun accept(t: Any) {
        val e = t as AckPostForgotPasswordEvent
        if (e.receiver == Scope.VIEW_MODEL) {
            when (e.response.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    // The email comes from the current email value, not from the response.
                    viewModel.mutableUiState.postValue(
                        ForgetPasswordEmailSentState(
                            viewModel.email.value.toString()
                        )
                    )
                }
                // TIMEOUT and FAILURE are handled the same way, and data must be an
                // APIErrorResponse.
                ResponseStatus.TIMEOUT -> {
                    // With no message in the error response, the let yields null, and null itself
                    // is posted.
                    viewModel.mutableUiState.postValue(
                        (e.response.data as APIErrorResponse).message?.let {
                            ForgetPasswordEmailFailedState(it)
                        }
                    )
                }
                ResponseStatus.FAILURE -> {
                    viewModel.mutableUiState.postValue(
                        (e.response.data as APIErrorResponse).message?.let {
                            ForgetPasswordEmailFailedState(it)
                        }
                    )
                }
                ResponseStatus.UNAUTHORIZED -> {
                    viewModel.mutableUiState.postValue(UnauthorizedState)
                }
                ResponseStatus.NO_NETWORK -> {
                    // NO_NETWORK maps to InvalidEmailState, as in the other acknowledgement
                    // observers.
                    viewModel.mutableUiState.postValue(InvalidEmailState)
                }
                else -> {}
            }
        }
    }
}
