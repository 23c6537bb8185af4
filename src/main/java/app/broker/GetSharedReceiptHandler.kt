/*
 * Sends a core-scoped share-receipt request, carrying the event's receipt number, to the SDK's
 * getShareReceipt. It uses the shared DataStore, creating it if absent, with a
 * SharedReceiptCallback over it. Other scopes are ignored.
 */
package app.broker

import app.events.PostGetShareReceipt
import app.model.Scope
import com.zenmelin.core.data.DataStore
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.core.data.SharedReceiptCallback
import io.reactivex.rxjava3.functions.Consumer
class GetSharedReceiptHandler<T>(val owner: CentralizedEventBroker) : Consumer<PostGetShareReceipt> {
    override fun accept(event: PostGetShareReceipt) {

        if (event.receiver == Scope.CORE) {
            // lazily creates the shared DataStore
            val context = owner.context
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(context)
            }
            val dataStore = DataStore.instance as DataStore
            val callback = SharedReceiptCallback(dataStore)
            // accept returns nothing, so the outcome is left to the callback. A null receiptNum
            // throws from !! before the request.
            BoostAPISdkBuilder.getInstance(dataStore.context).getShareReceipt(
                event.receiptNum!!, callback
            )
        }
    }
}
