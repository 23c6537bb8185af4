/*
 * An RxJava consumer that turns forgot-password acknowledgement events into view-model updates.
 * Each event is cast to AckPostForgotPasswordEvent, and events whose receiver isn't
 * Scope.VIEW_MODEL are dropped. The ordinal of the response status selects either a UI state or an
 * email error. postValue lets the update be sent from any thread. Ordinal 3, or any ordinal not
 * listed, posts nothing.
 */
package f.a.e.i.forgotpassword

import app.events.AckPostForgotPasswordEvent
import app.model.Scope
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.merchant.view.forgotpassword.ForgotPasswordViewModel
import io.reactivex.rxjava3.functions.Consumer

class ForgotPasswordEventObserver(private val viewModel: ForgotPasswordViewModel) : Consumer<Any> {

    override fun accept(event: Any) {
        event as AckPostForgotPasswordEvent
        if (event.receiver == Scope.VIEW_MODEL) {
            // branches on the position of the response status in its enum
            when (event.response.responseStatus.ordinal) {
                4 -> {
                    viewModel.mutableUiState.postValue(ForgotPasswordErrorState)
                }
                2 -> {

                    // Ordinal 2 expects the payload to be an APIErrorResponse, and its message
                    // goes to emailError instead of the UI state.
                    val data = event.response.data as APIErrorResponse

                    viewModel.emailError.postValue(data.message)
                }
                5 -> {
                    viewModel.mutableUiState.postValue(ForgotPasswordIdleState)
                }
                0 -> {
                    viewModel.mutableUiState.postValue(ForgotPasswordLoadingState)
                }
                1 -> {

                    val data = event.response.data as APIErrorResponse

                    val timeout = data.message
                    // A null message posts null rather than a timeout state.
                    viewModel.mutableUiState.postValue(timeout?.let { ForgotPasswordTimeoutState(timeout) })
                }
            }
        }
    }
}
