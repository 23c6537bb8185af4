/*
 * Handles search-filter-list requests addressed to Scope.CORE. It makes sure the shared
 * SessionManager2 exists, then asks the SDK for the list and passes a SearchFilterListCallback
 * built around that session manager.
 */
package app.broker

import app.events.GetSearchFilterListEvent
import app.model.Scope
import app.session.SessionManager2
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.core.data.SearchFilterListCallback
import io.reactivex.rxjava3.functions.Consumer
class SearchFilterHandler<T>(val broker: CentralizedEventBroker): Consumer<Any> {
    override fun accept(_event: Any) {
        val event = _event as GetSearchFilterListEvent
        //Process by core
        if(event.receiver == Scope.CORE){
            // The !! is evaluated before the instance check, so a null broker context throws
            // NullPointerException even when a session manager already exists.
            val context = broker.context!!
            // Lazily create the shared instance
            if (SessionManager2.instance == null) {
                SessionManager2.instance = SessionManager2(context)
            }
            (SessionManager2.instance as SessionManager2).run {
                BoostAPISdkBuilder.getInstance(this.context).getFilterSearchList(
                    SearchFilterListCallback(this))
            }

        }
    }

}
