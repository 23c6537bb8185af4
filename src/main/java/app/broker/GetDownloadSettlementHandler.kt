/*
 * Turns a core-scoped download-settlement request into an SDK call; events for other scopes are
 * dropped. It first makes sure the shared DataStore exists, then wraps it in a
 * DownloadSettlementCallback and passes the event's CSV flag and date range to
 * getDownloadSettlement.
 */
package app.broker

import app.events.GetDownloadSettlementEvent
import app.model.Scope
import com.zenmelin.core.data.DataStore
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.core.data.DownloadSettlementCallback
import io.reactivex.rxjava3.functions.Consumer
class GetDownloadSettlementHandler<T>(val owner: CentralizedEventBroker) : Consumer<GetDownloadSettlementEvent> {
    override fun accept(event: GetDownloadSettlementEvent) {

        if (event.receiver == Scope.CORE) {
            // lazily creates the shared DataStore
            val context = owner.context
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(context)
            }
            val dataStore = DataStore.instance as DataStore
            val callback = DownloadSettlementCallback(dataStore)

            // The SDK instance comes from the store's context, which is owner.context only when
            // this call created the store.
            BoostAPISdkBuilder.getInstance(dataStore.context).getDownloadSettlement(
                event.isCsv, event.startDate, event.endDate, callback
            )
        }
    }
}
