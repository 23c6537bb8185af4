/*
 * Turns a GetStaticQrEvent addressed to Scope.CORE into an SDK request for the static QR of
 * event.outletId. It lazily creates the shared SessionManager2 first and hands the SDK a
 * StaticQrCallback built on that manager.
 */
package app.broker

import app.events.GetStaticQrEvent
import app.model.Scope
import app.session.SessionManager2
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.core.data.StaticQrCallback
import io.reactivex.rxjava3.functions.Consumer
class StaticQrHandler<T>(val broker: CentralizedEventBroker): Consumer<Any> {
    override fun accept(_event: Any) {
        val event = _event as GetStaticQrEvent
        if(event.receiver == Scope.CORE){
            val context = broker.context!!
            // Lazily create the shared instance
            if (SessionManager2.instance == null) {
                SessionManager2.instance = SessionManager2(context)
            }
            (SessionManager2.instance as SessionManager2).run {
                // Inside run, this is the session manager, so the SDK instance is obtained from
                // the manager's context rather than from the broker's.
                BoostAPISdkBuilder.getInstance(this.context).getStaticQr(
                    event.outletId, StaticQrCallback(this))
            }

        }
    }

}
