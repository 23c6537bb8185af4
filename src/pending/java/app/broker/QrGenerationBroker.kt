package app.broker

import app.events.AckPostQrDynamicGenerationEvent
import app.model.ResponseStatus
import app.model.Scope
import com.zenmelin.apisdk.utils.BoostLog
import com.zenmelin.apisdk.utils.rxbus.RxBus
import x.a.b.d.b

/**
 * Forwards CORE QR generation acknowledgements to the view model, logging failed outcomes first.
 */
object QrGenerationBroker: b{
    override fun a(event: Any?) {
        val ack = event as AckPostQrDynamicGenerationEvent
        if(ack.receiver == Scope.CORE){
            // Only FAILURE and NO_NETWORK are logged; TIMEOUT and UNAUTHORIZED pass through
            // silently.
            if(ack.response.responseStatus == ResponseStatus.FAILURE || ack.response.responseStatus == ResponseStatus.NO_NETWORK)
                BoostLog.d("postQrGenerationApiResponse catched! FAILURE")

            // Forwarding happens for every status, failures included, so the view model always
            // hears back.
            RxBus.getInstance().post(
                AckPostQrDynamicGenerationEvent(ack.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL)
            )
        }
    }
}
