/*
 * Handles a GetStaticQrPdfEvent addressed to Scope.CORE by ensuring the shared SessionManager2
 * exists. It then requests the static QR PDF for event.outletId from the SDK, passing a
 * StaticQrPdfCallback around that manager.
 */
package app.broker

import app.events.GetStaticQrPdfEvent
import app.model.Scope
import app.session.SessionManager2
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.core.data.StaticQrPdfCallback
import io.reactivex.rxjava3.functions.Consumer
class StaticQrPdfHandler<T>(val broker: CentralizedEventBroker): Consumer<Any> {
    override fun accept(_event: Any) {
        val event = _event as GetStaticQrPdfEvent
        if(event.receiver == Scope.CORE){
            // The broker must have a non-null context, or !! throws here before any request is
            // made.
            val context = broker.context!!
            // Lazily create the shared instance
            if (SessionManager2.instance == null) {
                SessionManager2.instance = SessionManager2(context)
            }
            (SessionManager2.instance as SessionManager2).run {
                BoostAPISdkBuilder.getInstance(this.context).getStaticQrPdf(
                    event.outletId, StaticQrPdfCallback(this))
            }

        }
    }

}
