package app.broker

import app.data.DataStore
import app.events.PostQrDynamicGenerationEvent
import app.model.Scope
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.core.data.DynamicQrCallback
import x.a.b.d.b

/**
 * Requests a dynamic QR for CORE events; the DataStore-backed callback receives the result.
 */
class DynamicQrSubscriber<T>(val owner: CentralizedEventBroker):b {
    override fun a(event: Any?) {
        // Throws if the event is null or not a PostQrDynamicGenerationEvent.
        val qr = event as PostQrDynamicGenerationEvent
        if(qr.receiver == Scope.CORE){
            // Lazily creates the shared DataStore
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(owner.context)
            }
            // Safe to cast here because the instance was created just above if missing.
            val dataStore = DataStore.instance as DataStore
            BoostAPISdkBuilder.getInstance(dataStore.context).postDynamicQr(qr.payload, DynamicQrCallback(dataStore))
        }
    }
}
