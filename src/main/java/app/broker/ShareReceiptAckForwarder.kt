/*
 * Re-addresses share-receipt acknowledgements from Scope.CORE to Scope.VIEW_MODEL on RxBus,
 * passing the response through unchanged.
 */
package app.broker

import app.events.AckPostShareReceipt
import app.model.Scope
import com.zenmelin.apisdk.utils.rxbus.RxBus
import io.reactivex.rxjava3.functions.Consumer
object ShareReceiptAckForwarder : Consumer<AckPostShareReceipt> {
    override fun accept(event: AckPostShareReceipt) {

        if (event.receiver == Scope.CORE) {
            // forwards the first six response states to the view model
            when (event.response.responseStatus.ordinal) {
                // Statuses with ordinal 6 or higher are dropped. Other scopes never reach this
                // switch, which keeps the re-posted copy from looping.
                0, 1, 2, 3, 4, 5 -> {

                    RxBus.getInstance().post(
                        AckPostShareReceipt(
                            event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL
                        )
                    )
                }
            }
        }
    }
}
