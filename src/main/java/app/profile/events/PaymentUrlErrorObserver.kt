package app.profile.events

import app.events.AckPostQrLinkGenerationLinkEvent
import app.model.Scope
import app.model.ResponseStatus
import com.zenmelin.apisdk.repository.data.remote.model.DeeplinkMessage
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.paymenturl.PaymentUrlViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Observer for events from APIs.
 */
class PaymentUrlErrorObserver(private val viewModel: PaymentUrlViewModel) : Consumer<Any> {

    /**
     * Registered listener with the Event to listen and according to those events
     * the code will be executed.
     *
     * @param msg events registered for listening.
     */
    override fun accept(msg: Any) {
        // Only AckPostQrLinkGenerationLinkEvent is accepted; any other message makes the cast
        // throw.
        val event = msg as AckPostQrLinkGenerationLinkEvent

        if (event.receiver == Scope.VIEW_MODEL) {
            when (event.response.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    // A null message counts as length 0 and is treated as a failure.
                    val responseLength = (event.response.data as DeeplinkMessage).deepLinkMessage?.length ?: 0

                    if (responseLength > 0) {
                        var msg = (event.response.data as DeeplinkMessage).deepLinkMessage
                        // The regex matches either bracket, so every < and > is removed.
                        msg = msg?.replace(">|<".toRegex(), "")
                        // outletName must be set before success arrives, or this throws.
                        msg = msg?.replace("Merchant Outlet", viewModel.outletName!!)
                        viewModel.mutableUiState.postValue(PaymentLinkSharedState(msg.toString()))
                    } else {
                        viewModel.mutableUiState.postValue(PaymentUrlFailedState)
                    }

                }
                // A null timeout message posts the failed state.
                ResponseStatus.TIMEOUT -> viewModel.mutableUiState.postValue(
                    (event.response.data as APIErrorResponse).message?.let { TimeoutEvent(it) } ?: PaymentUrlFailedState
                )
                ResponseStatus.FAILURE -> {
                    event.response.data as APIErrorResponse
                    viewModel.mutableUiState.postValue(PaymentUrlFailedState)
                }
                // UNAUTHORIZED posts Idle, which the fragment turns into an unauthorized broadcast.
                ResponseStatus.UNAUTHORIZED -> viewModel.mutableUiState.postValue(Idle)
                ResponseStatus.NO_NETWORK -> viewModel.mutableUiState.postValue(PaymentUrlLoadingState)
                else -> {}
            }
        }
    }

}
