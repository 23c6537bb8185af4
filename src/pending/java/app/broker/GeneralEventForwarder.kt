package app.broker

import app.events.AckGetWalletBalanceEvent
import app.model.ResponseStatus
import app.model.Scope
import com.zenmelin.apisdk.utils.rxbus.RxBus
import x.a.b.d.b

object GeneralEventForwarder : b<Any> {

    /**
     * Relays a wallet balance acknowledgement from the core to the view model, keeping the same
     * response object and naming CentralizedEventBroker as sender
     */
    override fun a(`object`: Any) {
        // A null or any other event type makes this cast throw
        val event = `object`  as AckGetWalletBalanceEvent
        var receiver = event.receiver
        // The relayed copy carries VIEW_MODEL, so if it comes back here it fails this check and is
        // not relayed again
        if (receiver == Scope.CORE) {
            // Every listed status takes the same path; a status with no branch posts nothing
            when (event.response.responseStatus) {
                ResponseStatus.FAILURE -> RxBus.getInstance().post(
                        AckGetWalletBalanceEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                        )
                )

                ResponseStatus.ZERO_BALANCE -> RxBus.getInstance().post(
                        AckGetWalletBalanceEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                        )
                )

                ResponseStatus.ZERO_ENTERTAINMENT_FUND -> RxBus.getInstance().post(
                        AckGetWalletBalanceEvent(
                                event.response,
                                CentralizedEventBroker::class.java.simpleName,
                                Scope.VIEW_MODEL
                        )
                )

                ResponseStatus.NO_NETWORK_CONNECTION -> RxBus.getInstance().post(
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

                ResponseStatus.INVALID_AUTHORIZED_TOKEN -> RxBus.getInstance().post(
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
