/*
 * Forwards password-verification acknowledgements from the core scope to the view-model scope over
 * the shared RxBus. Each event addressed to Scope.CORE is re-posted as a new event that carries
 * the same response and is addressed to Scope.VIEW_MODEL.
 */
package app.broker

import app.events.AckPostVerifyPasswordEvent
import app.model.Scope
import com.zenmelin.apisdk.utils.rxbus.RxBus
import io.reactivex.rxjava3.functions.Consumer
object AccountEventRelay: Consumer<Any> {
    override fun accept(_event: Any) {
        // The cast throws ClassCastException for any other event type, so only
        // AckPostVerifyPasswordEvent instances may be routed to this consumer.
        val event = _event as AckPostVerifyPasswordEvent
        if(event.receiver == Scope.CORE){
            // Every known status is relayed to the view model
            when(event.response.responseStatus.ordinal) {
                // Branches key on the status enum's ordinal, and every branch from 0 to 5 posts
                // the same event. A higher ordinal matches no branch, so nothing is posted.
                0 ->
                    run {
                        // Because the copy targets VIEW_MODEL, the CORE check above skips it if it
                        // comes back to this relay.
                        RxBus.getInstance().post(AckPostVerifyPasswordEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                1 ->
                    run {
                        RxBus.getInstance().post(AckPostVerifyPasswordEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                2 ->
                    run {
                        RxBus.getInstance().post(AckPostVerifyPasswordEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                3 ->
                    run {
                        RxBus.getInstance().post(AckPostVerifyPasswordEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                4 ->
                    run {
                        RxBus.getInstance().post(AckPostVerifyPasswordEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
                5 ->
                    run {
                        RxBus.getInstance().post(AckPostVerifyPasswordEvent(event.response, CentralizedEventBroker::class.java.simpleName, Scope.VIEW_MODEL))
                    }
            }
        }
    }
}
