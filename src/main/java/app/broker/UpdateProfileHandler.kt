/*
 * Starts a profile update for core-scoped events by calling the SDK's performUpdateProfile with
 * the event payload. It creates the shared DataStore if needed and pairs the payload with an
 * UpdateProfileCallback. Other scopes are ignored.
 */
package app.broker

import app.events.PerformUpdateProfileEvent
import app.model.Scope
import com.zenmelin.core.data.DataStore
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.core.data.UpdateProfileCallback
import io.reactivex.rxjava3.functions.Consumer
class UpdateProfileHandler<T>(val owner: CentralizedEventBroker) : Consumer<PerformUpdateProfileEvent> {
    override fun accept(event: PerformUpdateProfileEvent) {

        if (event.receiver == Scope.CORE) {

            // lazily creates the shared DataStore
            val context = owner.context
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(context)
            }
            val dataStore = DataStore.instance as DataStore
            // payload!! is evaluated here first, so a null payload throws before any request. The
            // same payload goes to both the callback and performUpdateProfile.
            val callback = UpdateProfileCallback(dataStore, event.payload!!)
            BoostAPISdkBuilder.getInstance(dataStore.context).performUpdateProfile(
                event.payload!!, callback
            )
        }
    }
}
