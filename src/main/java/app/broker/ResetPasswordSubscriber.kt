/*
 * Handles a PerformResetPasswordEvent addressed to Scope.CORE by making sure the shared DataStore
 * exists, then passing the event's payload to the SDK's reset-password call. A
 * ResetPasswordCallback bound to that store receives the result.
 */
package app.broker

import com.zenmelin.core.data.DataStore
import app.events.PerformResetPasswordEvent
import app.model.Scope
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.core.data.ResetPasswordCallback
import io.reactivex.rxjava3.functions.Consumer
class ResetPasswordSubscriber<T>(val owner: CentralizedEventBroker): Consumer<Any> {
    override fun accept(event: Any) {
        val p = event as PerformResetPasswordEvent
        if(p.receiver == Scope.CORE){
            // Lazily creates the shared DataStore
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(owner.context)
            }
            val dataStore = DataStore.instance as DataStore
            // A null payload throws at the force-unwrap before the request is made.
            BoostAPISdkBuilder.getInstance(dataStore.context).performResetPassword(p.payload!!, ResetPasswordCallback(dataStore))
        }
    }
}
