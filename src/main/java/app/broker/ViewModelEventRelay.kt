/*
 * Relays search-filter-list acknowledgements addressed to Scope.CORE on to Scope.VIEW_MODEL over
 * the RxBus. It posts a fresh event that keeps the original response and names
 * CentralizedEventBroker as sender.
 */
package app.broker

import app.events.AckGetSearchFilterListEvent
import app.model.Scope
import com.zenmelin.apisdk.utils.rxbus.RxBus
import io.reactivex.rxjava3.functions.Consumer
object ViewModelEventRelay: Consumer<Any> {
    override fun accept(_event: Any) {
        // Despite this object's name, the cast accepts only AckGetSearchFilterListEvent and throws
        // ClassCastException on anything else.
        val event = _event as AckGetSearchFilterListEvent
        if(event.receiver == Scope.CORE){
            // Every known status is relayed to the view model
            when(event.response.responseStatus.ordinal) {
                // Every ordinal from 0 to 5 is handled identically. For example, ordinal 2 from
                // CORE yields one VIEW_MODEL event, while ordinal 6 yields none because this when
                // has no else.
                0 ->
                    run {
                        RxBus.getInstance().post(AckGetSearchFilterListEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                1 ->
                    run {
                        RxBus.getInstance().post(AckGetSearchFilterListEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                2 ->
                    run {
                        RxBus.getInstance().post(AckGetSearchFilterListEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                3 ->
                    run {
                        RxBus.getInstance().post(AckGetSearchFilterListEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                4 ->
                    run {
                        RxBus.getInstance().post(AckGetSearchFilterListEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                5 ->
                    run {
                        // Readdressing the copy to VIEW_MODEL means the CORE check above stops it
                        // from being relayed a second time.
                        RxBus.getInstance().post(AckGetSearchFilterListEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
            }
        }
    }
}
