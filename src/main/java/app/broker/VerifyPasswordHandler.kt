package app.broker

import app.events.PostVerifyPasswordEvent
import app.model.Scope
import app.session.SessionManager2
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.core.data.VerifyPasswordCallback
import io.reactivex.rxjava3.functions.Consumer
/**
 * Sends the current password from a PostVerifyPasswordEvent addressed to Scope.CORE to the SDK for
 * verification. It lazily creates the shared SessionManager2 and passes the SDK a
 * VerifyPasswordCallback built on it. Events addressed to other scopes are ignored, and the method
 * itself returns nothing.
 */
class VerifyPasswordHandler<T>(val broker: CentralizedEventBroker): Consumer<Any> {
    override fun accept(_event: Any) {
        val event = _event as PostVerifyPasswordEvent
        if(event.receiver == Scope.CORE){
            val context = broker.context!!
            // Lazily create the shared instance
            if (SessionManager2.instance == null) {
                SessionManager2.instance = SessionManager2(context)
            }
            (SessionManager2.instance as SessionManager2).run {
                BoostAPISdkBuilder.getInstance(this.context).postVerifyPassword(event.currentPassword,
                    VerifyPasswordCallback(this))
            }
        }
    }

}
