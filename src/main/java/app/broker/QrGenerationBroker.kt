/*
 * Forwards an AckPostQRDynamicGenerationEvent addressed to Scope.CORE to Scope.VIEW_MODEL over the
 * RxBus, tagged with CentralizedEventBroker's simple class name.
 */
package app.broker

import app.events.AckPostQRDynamicGenerationEvent
import app.model.ResponseStatus
import app.model.Scope
import com.zenmelin.apisdk.utils.BoostLog
import com.zenmelin.apisdk.utils.rxbus.RxBus
import io.reactivex.rxjava3.functions.Consumer
object QrGenerationBroker: Consumer<Any> {
    override fun accept(event: Any) {
        val ack = event as AckPostQRDynamicGenerationEvent
        if(ack.receiver == Scope.CORE){
            // A debug line is logged only for FAILURE or NO_NETWORK, and the ack is reposted
            // whatever its status.
            if(ack.response.responseStatus == ResponseStatus.FAILURE || ack.response.responseStatus == ResponseStatus.NO_NETWORK)
                BoostLog.d("postQrGenerationApiResponse catched! FAILURE")

            RxBus.getInstance().post(
                AckPostQRDynamicGenerationEvent(ack.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL)
            )
        }
    }
}
