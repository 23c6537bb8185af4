/*
 * Forwards mini-statement acknowledgements from the core layer to the view model over RxBus.
 * accept casts the bus object to AckPostMiniStatementEvent and handles it only when it is
 * addressed to Scope.CORE. For each response status it posts a new acknowledgement with the
 * unchanged response, the CentralizedEventBroker simple class name and Scope.VIEW_MODEL. The
 * status affects only whether a debug line is written; the posted event looks the same in every
 * branch.
 */
package app.broker

import app.events.AckPostMiniStatementEvent
import app.model.ResponseStatus
import app.model.Scope
import com.zenmelin.apisdk.utils.BoostLog
import com.zenmelin.apisdk.utils.rxbus.RxBus
import io.reactivex.rxjava3.functions.Consumer
object MiniStatementResponseSubscriber : Consumer<Any> {

    override fun accept(event: Any) {
        // This is an unchecked cast: any other type on this subscription throws ClassCastException
        // before any branch runs.
        val eventModel = event as AckPostMiniStatementEvent
        var receiver = eventModel.receiver
        // Re-posted copies are addressed to VIEW_MODEL, so if one returns to this consumer it
        // fails this check and is not forwarded again.
        if (receiver == Scope.CORE) {
            // Each branch builds a new event instead of re-posting the incoming one, because only
            // a new instance can carry the VIEW_MODEL receiver and the broker's sender name.
            when(eventModel.response.responseStatus) {
                // Only this branch and NO_NETWORK write a debug log before posting
                ResponseStatus.FAILURE ->{
                        BoostLog.d("subscribeMiniStatementEvents catched! FAILURE")

                       RxBus.getInstance().post(
                                AckPostMiniStatementEvent(
                                        eventModel.response,
                                        CentralizedEventBroker::class.java.simpleName,
                                        Scope.VIEW_MODEL
                                )
                        )
                }

                // TIMEOUT and NONE reach the view model without any log line, in the same form as
                // a successful response.
                ResponseStatus.TIMEOUT ->
                     RxBus.getInstance().post(
                             AckPostMiniStatementEvent(
                                     eventModel.response,
                                     CentralizedEventBroker::class.java.simpleName,
                                     Scope.VIEW_MODEL
                             )
                     )

                ResponseStatus.NONE ->
                    RxBus.getInstance().post(
                            AckPostMiniStatementEvent(
                                    eventModel.response,
                                    CentralizedEventBroker::class.java.simpleName,
                                    Scope.VIEW_MODEL
                            )
                    )

                ResponseStatus.NO_NETWORK -> {
                    BoostLog.d("subscribeMiniStatementEvents catched! FAILURE")

                    RxBus.getInstance().post(
                            AckPostMiniStatementEvent(
                                    eventModel.response,
                                    CentralizedEventBroker::class.java.simpleName,
                                    Scope.VIEW_MODEL
                            )
                    )
                }

                // SUCCESS is forwarded in the same form as the failures, so the statement data has
                // to travel inside the response.
                ResponseStatus.SUCCESS ->
                    RxBus.getInstance().post(
                            AckPostMiniStatementEvent(
                                    eventModel.response,
                                    CentralizedEventBroker::class.java.simpleName,
                                    Scope.VIEW_MODEL
                            )
                    )
                // UNAUTHORIZED gets no handling of its own here; it is re-addressed and posted
                // like every other status.
                ResponseStatus.UNAUTHORIZED ->
                    RxBus.getInstance().post(
                            AckPostMiniStatementEvent(
                                    eventModel.response,
                                    CentralizedEventBroker::class.java.simpleName,
                                    Scope.VIEW_MODEL
                            )
                    )
            }
        }
    }
}
