/*
 * Handles a CORE-addressed void-transaction request by passing both the payload and the model of
 * the event to postVoidTransaction on the shared DataStore. It creates that store from the
 * broker's context on first use.
 */
package app.broker

import app.events.PostVoidTransactionEvent
import app.model.Scope
import com.zenmelin.core.data.DataStore
import io.reactivex.rxjava3.functions.Consumer
class VoidTransactionSubscriber(val broker: CentralizedEventBroker, ) : Consumer<Any> {
    override fun accept(`object`: Any) {
        // The cast is unchecked, so any other object type throws ClassCastException instead of
        // being skipped.
        val event = `object` as PostVoidTransactionEvent
        var receiver = event.receiver
        if (receiver == Scope.CORE) {
            val context = broker.context
            // Create the shared DataStore on first use
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(context)
            }
            val dataStore = DataStore.instance as DataStore
            // Both payload and model are forwarded; the DataStore call receives them in this
            // order.
            dataStore.postVoidTransaction(event.payload,event.model)
        }
    }
}
