package app.broker

import app.events.AckPerformLogoutEvent
import app.model.ResponseStatus
import app.model.Scope
import com.zenmelin.apisdk.utils.BoostLog
import com.zenmelin.apisdk.utils.rxbus.RxBus
import x.a.b.d.b

object LogoutResponseSubscriber : b<Any> {

    /**
     * Relays a logout acknowledgement from the core to the view model, reusing the response object
     * and naming CentralizedEventBroker as sender
     */
    override fun a(event: Any) {
        val eventModel = event as AckPerformLogoutEvent
        var receiver = eventModel.receiver
        // Relayed copies carry VIEW_MODEL, so one that comes back here fails this check and is not
        // relayed a second time
        if (receiver == Scope.CORE) {
            // All listed statuses are relayed alike; a status with no branch is dropped without
            // posting
            when(eventModel.response.responseStatus) {
                // Only this branch and NO_NETWORK_CONNECTION log before posting, each with its own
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

                ResponseStatus.ZERO_BALANCE ->
                    RxBus.getInstance().post(
                            AckPerformLogoutEvent(
                                    eventModel.response,
                                    CentralizedEventBroker::class.java.simpleName,
                                    Scope.VIEW_MODEL
                            )
                    )

                ResponseStatus.ZERO_ENTERTAINMENT_FUND ->
                    RxBus.getInstance().post(
                            AckPerformLogoutEvent(
                                    eventModel.response,
                                    CentralizedEventBroker::class.java.simpleName,
                                    Scope.VIEW_MODEL
                            )
                    )

                ResponseStatus.NO_NETWORK_CONNECTION -> {
                    BoostLog.d("LogoutApiResponse catched! NO NETWORK")

                    RxBus.getInstance().post(
                            AckPerformLogoutEvent(
                                    eventModel.response,
                                    CentralizedEventBroker::class.java.simpleName,
                                    Scope.VIEW_MODEL
                            )
                    )
                }

                ResponseStatus.SUCCESS ->
                    RxBus.getInstance().post(
                            AckPerformLogoutEvent(
                                    eventModel.response,
                                    CentralizedEventBroker::class.java.simpleName,
                                    Scope.VIEW_MODEL
                            )
                    )

                ResponseStatus.INVALID_AUTHORIZED_TOKEN ->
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
