/*
 * Relays wallet-balance acknowledgements from the core layer to the view model over RxBus. accept
 * casts whatever the bus hands it to AckGetWalletBalanceEvent and acts only when the event is
 * addressed to Scope.CORE. It then posts a new acknowledgement that carries the same response, the
 * CentralizedEventBroker simple class name and Scope.VIEW_MODEL. Every listed status leads to the
 * same post, so the status picks a branch but never changes what is sent.
 */
package app.broker

import app.events.AckGetWalletBalanceEvent
import app.model.ResponseStatus
import app.model.Scope
import com.zenmelin.apisdk.utils.rxbus.RxBus
import io.reactivex.rxjava3.functions.Consumer
object GeneralEventForwarder : Consumer<Any> {

    override fun accept(`object`: Any) {
        // The cast is unchecked, so any other object type throws ClassCastException; the
        // subscription feeding this consumer has to deliver only this event type.
        val event = `object`  as AckGetWalletBalanceEvent
        var receiver = event.receiver
        // Events already addressed to VIEW_MODEL fail this check, including the copy posted below
        // if it reaches this consumer again, so a forwarded event is not forwarded a second time.
        if (receiver == Scope.CORE) {
            // The response object is passed on unchanged; a fresh event is built only to change
            // the sender name and the receiver scope.
            when (event.response.responseStatus) {
                ResponseStatus.FAILURE -> RxBus.getInstance().post(
                        AckGetWalletBalanceEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                        )
                )

                ResponseStatus.TIMEOUT -> RxBus.getInstance().post(
                        AckGetWalletBalanceEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                        )
                )

                ResponseStatus.NONE -> RxBus.getInstance().post(
                        AckGetWalletBalanceEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                        )
                )

                ResponseStatus.NO_NETWORK -> RxBus.getInstance().post(
                        AckGetWalletBalanceEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                        )
                )

                ResponseStatus.SUCCESS -> RxBus.getInstance().post(
                        AckGetWalletBalanceEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                        )
                )

                ResponseStatus.UNAUTHORIZED -> RxBus.getInstance().post(
                        AckGetWalletBalanceEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                        )
                )
            }
        }
    }
}
