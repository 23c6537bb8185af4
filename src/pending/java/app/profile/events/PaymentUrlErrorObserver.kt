package app.profile.events

import app.events.AckPostQrLinkGenerationLinkEvent
import app.model.Scope
import app.model.Status
import com.zenmelin.apisdk.repository.data.remote.model.DeeplinkMessage
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.paymenturl.PaymentUrlViewModel
import x.a.b.d.b

/**
 * Observer for events from APIs.
 */
class PaymentUrlErrorObserver(private val viewModel: PaymentUrlViewModel) : b {

    /**
     * Registered listener with the Event to listen and according to those events
     * the code will be executed.
     *
     * @param msg events registered for listening.
     */
    override fun a(msg: Any?) {
        // Only AckPostQrLinkGenerationLinkEvent is accepted; any other message makes the cast
        // throw.
        val event = msg as AckPostQrLinkGenerationLinkEvent

        if (event.receiver == Scope.VIEW_MODEL) {
            when (event.response.status) {
                Status.SUCCESS -> {
                    // Length comes from toString(), so a null message counts as "null", length 4,
                    // and passes.
                    val responseLength = (event.response.data as DeeplinkMessage).deepLinkMessage.toString().length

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
                // A null timeout message posts null rather than a state.
                Status.TIMEOUT -> viewModel.mutableUiState.postValue(
                    (event.response.data as APIErrorResponse).message?.let { TimeoutEvent(it) }
                )
                Status.ERROR -> {
                    event.response.data as APIErrorResponse
                    viewModel.mutableUiState.postValue(PaymentUrlFailedState)
                }
                // FAILED posts Idle, which the fragment turns into an unauthorized broadcast.
                Status.FAILED -> viewModel.mutableUiState.postValue(Idle)
                Status.LOADING -> viewModel.mutableUiState.postValue(PaymentUrlLoadingState)
            }
        }
    }

}
