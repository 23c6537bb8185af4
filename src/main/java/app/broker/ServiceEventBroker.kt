/*
 * Relays an AckGetAppConfigEvent addressed to Scope.CORE onward to Scope.VIEW_MODEL by reposting
 * its response on the RxBus, tagged with CentralizedEventBroker's simple class name.
 */
package app.broker

import app.events.AckGetAppConfigEvent
import app.model.Scope
import com.zenmelin.apisdk.utils.rxbus.RxBus
import io.reactivex.rxjava3.functions.Consumer
object ServiceEventBroker: Consumer<Any> {
    override fun accept(event: Any) {
        val ack = event as AckGetAppConfigEvent
        if(ack.receiver == Scope.CORE){
            RxBus.getInstance().post(
                AckGetAppConfigEvent(ack.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL)
            )
        }
    }
}
