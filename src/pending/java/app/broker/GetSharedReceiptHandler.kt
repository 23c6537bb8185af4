package app.broker

import app.events.PostGetShareReceiptEvent
import app.model.Scope
import app.session.DataStore
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.core.data.SharedReceiptCallback
import x.a.b.d.b

class GetSharedReceiptHandler<T>(val owner: CentralizedEventBroker) : b<PostGetShareReceiptEvent> {
    override fun a(event: PostGetShareReceiptEvent) {

        // Only events addressed to CORE are handled; any other receiver makes this a no-op.
        if (event.receiver == Scope.CORE) {
            // lazily creates the shared DataStore
            val context = owner.context
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(context)
            }
            // After the null check instance holds a DataStore, and the callback and SDK call use
            // that one instance.
            val dataStore = DataStore.instance as DataStore
            val callback = SharedReceiptCallback(dataStore)
            BoostAPISdkBuilder.getInstance(dataStore.context).getShareReceipt(
                event.receiptNum, callback
            )
        }
    }
}
