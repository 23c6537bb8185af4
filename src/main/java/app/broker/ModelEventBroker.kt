/*
 * Relays an AckResetPasswordEvent addressed to Scope.CORE onward to Scope.VIEW_MODEL by reposting
 * its response on the RxBus, tagged with CentralizedEventBroker's simple class name.
 */
package app.broker

import app.events.AckResetPasswordEvent
import app.model.Scope
import com.zenmelin.apisdk.utils.rxbus.RxBus
import io.reactivex.rxjava3.functions.Consumer
object ModelEventBroker: Consumer<Any> {
    override fun accept(event: Any) {
        val ack = event as AckResetPasswordEvent
        if(ack.receiver == Scope.CORE){
            RxBus.getInstance().post(
                AckResetPasswordEvent(ack.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL)
            )
        }
    }
}
