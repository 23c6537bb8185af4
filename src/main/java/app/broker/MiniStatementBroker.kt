/*
 * Relays an AckPostVoidTransactionEvent addressed to Scope.CORE onward to Scope.VIEW_MODEL by
 * reposting its response and model on the RxBus, tagged with CentralizedEventBroker's simple class
 * name.
 */
package app.broker

import app.events.AckPostVoidTransactionEvent
import app.model.Scope
import com.zenmelin.apisdk.utils.rxbus.RxBus
import io.reactivex.rxjava3.functions.Consumer
object MiniStatementBroker: Consumer<Any> {
    override fun accept(event: Any) {
        val w = event as AckPostVoidTransactionEvent
        if(w.receiver == Scope.CORE){
            RxBus.getInstance().post(
                AckPostVoidTransactionEvent(w.response, w.model, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL)
            )
        }
    }
}
