/*
 * Handles a PostQRDynamicGenerationEvent addressed to Scope.CORE by making sure the shared
 * DataStore exists, then sending the event's payload to the SDK's dynamic QR request. A
 * DynamicQrGenerationCallback bound to the store receives the outcome.
 */
package app.broker

import com.zenmelin.core.data.DataStore
import app.events.PostQRDynamicGenerationEvent
import app.model.Scope
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.core.data.DynamicQrGenerationCallback
import io.reactivex.rxjava3.functions.Consumer
class DynamicQrSubscriber<T>(val owner: CentralizedEventBroker): Consumer<Any> {
    override fun accept(event: Any) {
        // Throws if the event is null or not a PostQRDynamicGenerationEvent.
        val qr = event as PostQRDynamicGenerationEvent
        if(qr.receiver == Scope.CORE){
            // Lazily creates the shared DataStore
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(owner.context)
            }
            val dataStore = DataStore.instance as DataStore
            // The payload is force-unwrapped, so an event without a payload throws here before any
            // request is sent.
            BoostAPISdkBuilder.getInstance(dataStore.context).postDynamicQr(qr.payload!!, DynamicQrGenerationCallback(dataStore))
        }
    }
}
