/*
 * Forwards logout acknowledgements from the core layer to the view model over RxBus. accept casts
 * the bus object to AckPerformLogoutEvent and does nothing unless its receiver is Scope.CORE. It
 * then re-posts the same response in a new event whose sender is the CentralizedEventBroker simple
 * class name and whose receiver is Scope.VIEW_MODEL. Every status branch posts the same event, so
 * the view model reads success or failure from the response rather than from this class.
 */
package app.broker

import app.events.AckPerformLogoutEvent
import app.model.ResponseStatus
import app.model.Scope
import com.zenmelin.apisdk.utils.BoostLog
import com.zenmelin.apisdk.utils.rxbus.RxBus
import io.reactivex.rxjava3.functions.Consumer
object LogoutResponseSubscriber : Consumer<Any> {

    override fun accept(event: Any) {
        // The cast is unchecked, so an object of any other type throws ClassCastException; this
        // consumer relies on being subscribed to logout acknowledgements only.
        val eventModel = event as AckPerformLogoutEvent
        var receiver = eventModel.receiver
        // Copies that were already forwarded carry VIEW_MODEL as their receiver and stop here,
        // which keeps a forwarded event from being forwarded again.
        if (receiver == Scope.CORE) {
            when(eventModel.response.responseStatus) {
                // Only this branch and NO_NETWORK log before posting, each with its own
                // text; the post itself matches every other branch
                ResponseStatus.FAILURE -> {
                    BoostLog.d("LogoutApiResponse catched! FAILURE")

                    RxBus.getInstance().post(
                            AckPerformLogoutEvent(
                                    eventModel.response,
                                    CentralizedEventBroker::class.java.simpleName,
                                    Scope.VIEW_MODEL
                            )
                    )
                }

                // TIMEOUT and NONE are forwarded silently, with no log line, in the same form as
                // every other status.
                ResponseStatus.TIMEOUT ->
                    RxBus.getInstance().post(
                            AckPerformLogoutEvent(
                                    eventModel.response,
                                    CentralizedEventBroker::class.java.simpleName,
                                    Scope.VIEW_MODEL
                            )
                    )

                ResponseStatus.NONE ->
                    RxBus.getInstance().post(
                            AckPerformLogoutEvent(
                                    eventModel.response,
                                    CentralizedEventBroker::class.java.simpleName,
                                    Scope.VIEW_MODEL
                            )
                    )

                ResponseStatus.NO_NETWORK -> {
                    BoostLog.d("LogoutApiResponse catched! NO NETWORK")

                    RxBus.getInstance().post(
                            AckPerformLogoutEvent(
                                    eventModel.response,
                                    CentralizedEventBroker::class.java.simpleName,
                                    Scope.VIEW_MODEL
                            )
                    )
                }

                // On SUCCESS the response is handed over unchanged; this class clears no state of
                // its own, and any follow-up to the logout is left to the view model side.
                ResponseStatus.SUCCESS ->
                    RxBus.getInstance().post(
                            AckPerformLogoutEvent(
                                    eventModel.response,
                                    CentralizedEventBroker::class.java.simpleName,
                                    Scope.VIEW_MODEL
                            )
                    )

                // UNAUTHORIZED is treated like every other status: one re-addressed post and no
                // log line.
                ResponseStatus.UNAUTHORIZED ->
                    RxBus.getInstance().post(
                            AckPerformLogoutEvent(
                                    eventModel.response,
                                    CentralizedEventBroker::class.java.simpleName,
                                    Scope.VIEW_MODEL
                            )
                    )
            }
        }
    }
}
