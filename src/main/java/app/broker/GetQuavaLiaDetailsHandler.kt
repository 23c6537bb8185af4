/*
 * Sends a core-scoped details request to the SDK's getQuavaLiaDetails, and events for other scopes
 * are ignored. The shared DataStore is created on first use, and a QuavaLiaDetailsCallback built
 * over it receives the result.
 */
package app.broker

import app.events.GetQuavaLiaDetailsEvent
import app.model.Scope
import com.zenmelin.core.data.DataStore
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.core.data.QuavaLiaDetailsCallback
import io.reactivex.rxjava3.functions.Consumer
class GetQuavaLiaDetailsHandler<T>(val owner: CentralizedEventBroker) : Consumer<GetQuavaLiaDetailsEvent> {
    override fun accept(event: GetQuavaLiaDetailsEvent) {

        if (event.receiver == Scope.CORE) {
            // lazily creates the shared DataStore
            val context = owner.context
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(context)
            }
            val dataStore = DataStore.instance as DataStore
            val callback = QuavaLiaDetailsCallback(dataStore)
            // A null payload throws from !! here, after the store and callback exist but before
            // any request is made.
            BoostAPISdkBuilder.getInstance(dataStore.context).getQuavaLiaDetails(
                event.payload!!, callback
            )
        }
    }
}
