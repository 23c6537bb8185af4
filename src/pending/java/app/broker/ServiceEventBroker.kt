package app.broker

import app.events.AckGetAppConfigEvent
import app.model.Scope
import com.zenmelin.apisdk.utils.rxbus.RxBus
import x.a.b.d.b

/**
 * Forwards CORE app config acknowledgements to the view model layer.
 */
object ServiceEventBroker: b{
    override fun a(event: Any?) {
        // Throws if the event is null or another event type.
        val ack = event as AckGetAppConfigEvent
        if(ack.receiver == Scope.CORE){
            // Re-posted copy targets VIEW_MODEL, so this handler does not act on it again.
            RxBus.getInstance().post(
                AckGetAppConfigEvent(ack.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL)
            )
        }
    }
}
