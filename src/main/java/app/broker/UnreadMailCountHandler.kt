/*
 * Handles unread-mailbox-count requests addressed to Scope.CORE. It ensures the shared
 * SessionManager2 exists, then asks the SDK for the count and hands it an UnreadMailCountCallback
 * built on that manager.
 */
package app.broker

import app.events.GetUnreadMailCountEvent
import app.model.Scope
import app.session.SessionManager2
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.core.data.UnreadMailCountCallback
import io.reactivex.rxjava3.functions.Consumer
class UnreadMailCountHandler<T>(val broker: CentralizedEventBroker): Consumer<Any> {
    override fun accept(_event: Any) {
        val event = _event as GetUnreadMailCountEvent
        //Process by core
        if(event.receiver == Scope.CORE){
            val context = broker.context!!
            // Lazily create the shared instance
            if (SessionManager2.instance == null) {
                // Only the first CORE request creates the manager, from the broker's context.
                // Later requests reuse it, so its context stays the one supplied first.
                SessionManager2.instance = SessionManager2(context)
            }
            (SessionManager2.instance as SessionManager2).run {
                BoostAPISdkBuilder.getInstance(this.context).getMailBoxUnreadCount(
                    UnreadMailCountCallback(this))
            }

        }
    }

}
