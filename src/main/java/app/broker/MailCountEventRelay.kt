/*
 * Relays unread-mail-count acknowledgements meant for Scope.CORE on to Scope.VIEW_MODEL over the
 * RxBus. The relay reuses the response object and names CentralizedEventBroker, not itself, as the
 * sender.
 */
package app.broker

import app.events.AckGetUnreadMailCountEvent
import app.model.Scope
import com.zenmelin.apisdk.utils.rxbus.RxBus
import io.reactivex.rxjava3.functions.Consumer
object MailCountEventRelay: Consumer<Any> {
    override fun accept(_event: Any) {
        // Any event that is not an AckGetUnreadMailCountEvent makes this cast throw
        // ClassCastException.
        val event = _event as AckGetUnreadMailCountEvent
        // Events addressed to any other scope, including the VIEW_MODEL copies this relay posts,
        // pass through untouched.
        if(event.receiver == Scope.CORE){
            // Every known status is relayed to the view model
            when(event.response.responseStatus.ordinal) {
                // For example, a CORE event whose status ordinal is 3 yields exactly one new event
                // for VIEW_MODEL. An ordinal of 6 or more matches no branch, because this when has
                // no else, and nothing is posted.
                0 ->
                    run {
                        RxBus.getInstance().post(AckGetUnreadMailCountEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                1 ->
                    run {
                        RxBus.getInstance().post(AckGetUnreadMailCountEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                2 ->
                    run {
                        RxBus.getInstance().post(AckGetUnreadMailCountEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                3 ->
                    run {
                        RxBus.getInstance().post(AckGetUnreadMailCountEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                4 ->
                    run {
                        RxBus.getInstance().post(AckGetUnreadMailCountEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                5 ->
                    run {
                        RxBus.getInstance().post(AckGetUnreadMailCountEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
            }
        }
    }
}
