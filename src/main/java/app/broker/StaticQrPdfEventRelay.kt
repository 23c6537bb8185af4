/*
 * Relays static-QR-PDF acknowledgements addressed to Scope.CORE on to Scope.VIEW_MODEL over the
 * RxBus. Every status ordinal from 0 to 5 produces one new event that carries the same response
 * and names CentralizedEventBroker as sender.
 */
package app.broker

import app.events.AckGetStaticQrPdfEvent
import app.model.Scope
import com.zenmelin.apisdk.utils.BoostLog
import com.zenmelin.apisdk.utils.rxbus.RxBus
import io.reactivex.rxjava3.functions.Consumer
object StaticQrPdfEventRelay: Consumer<Any> {
    override fun accept(_event: Any) {
        // Any other event type makes this cast throw ClassCastException.
        val event = _event as AckGetStaticQrPdfEvent
        if(event.receiver == Scope.CORE){
            // Every known status is relayed to the view model
            when(event.response.responseStatus.ordinal) {
                // Because the branches match ordinals rather than named constants, their meaning
                // depends on the status enum's declaration order. An ordinal of 6 or more posts
                // nothing.
                0 ->
                    run {
                        RxBus.getInstance().post(AckGetStaticQrPdfEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                1 ->
                    run {
                        RxBus.getInstance().post(AckGetStaticQrPdfEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                2 ->
                    run {
                        // Ordinals 2 and 4 log a debug line and then post exactly as the other
                        // branches do.
                        BoostLog.d("GetStaticQrApiResponse catched! FAILURE")
                        RxBus.getInstance().post(AckGetStaticQrPdfEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                3 ->
                    run {
                        RxBus.getInstance().post(AckGetStaticQrPdfEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                4 ->
                    run {
                        BoostLog.d("GetStaticQrApiResponse catched! FAILURE")
                        RxBus.getInstance().post(AckGetStaticQrPdfEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                5 ->
                    run {
                        // A CORE event with ordinal 5, for example, leaves here as a single
                        // VIEW_MODEL event holding the same response.
                        RxBus.getInstance().post(AckGetStaticQrPdfEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
            }
        }
    }
}
