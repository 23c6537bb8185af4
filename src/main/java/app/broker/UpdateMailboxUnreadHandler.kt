/*
 * Turns a core-scoped mailbox unread-status update into an SDK updateMailBoxUnreadStatus call. It
 * ensures the shared DataStore exists and reports through an UpdateMailBoxUnreadStatusCallback
 * built over it. Events for other scopes are ignored.
 */
package app.broker

import app.events.UpdateMailUnreadStatusEvent
import app.model.Scope
import com.zenmelin.core.data.DataStore
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.core.data.UpdateMailBoxUnreadStatusCallback
import io.reactivex.rxjava3.functions.Consumer
class UpdateMailboxUnreadHandler<T>(val owner: CentralizedEventBroker) : Consumer<UpdateMailUnreadStatusEvent> {
    override fun accept(event: UpdateMailUnreadStatusEvent) {

        if (event.receiver == Scope.CORE) {
            // lazily creates the shared DataStore
            val context = owner.context
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(context)
            }
            val dataStore = DataStore.instance as DataStore
            val callback = UpdateMailBoxUnreadStatusCallback(dataStore)
            // mailBoxId!! throws on null before the call, while enable is passed through as is.
            // The store's context, not owner.context, selects the SDK instance.
            BoostAPISdkBuilder.getInstance(dataStore.context).updateMailBoxUnreadStatus(
                event.mailBoxId!!,event.enable,callback
            )
        }
    }
}
