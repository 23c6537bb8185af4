/*
 * Relays download-settlement acknowledgements from the core scope to the view model over RxBus.
 * Events not addressed to Scope.CORE are ignored. For the rest, the ordinal of the response status
 * picks a branch, and each branch posts a new event with the same response,
 * CentralizedEventBroker's simple name as sender and Scope.VIEW_MODEL as receiver.
 */
package app.broker

import app.events.AckDownloadSettlementEvent
import app.model.Scope
import com.zenmelin.apisdk.utils.BoostLog
import com.zenmelin.apisdk.utils.rxbus.RxBus
import io.reactivex.rxjava3.functions.Consumer
object DownloadSettlementFailureForwarder : Consumer<AckDownloadSettlementEvent> {
    override fun accept(event: AckDownloadSettlementEvent) {

        // The re-posted event targets Scope.VIEW_MODEL, so if this consumer receives it back from
        // the bus, this check fails and it is not forwarded again.
        if (event.receiver == Scope.CORE) {

            // only response states 0, 2, 3 and 4 are forwarded; 2 and 4 are also logged as failures
            when (event.response.responseStatus!!.ordinal) {
                // Ordinal is the status constant's position in its enum declaration. A null status
                // throws from !! before anything is posted. Ordinal 1, or any ordinal above 4,
                // matches no branch, so nothing is posted.
                0 -> {

                    RxBus.getInstance().post(
                        AckDownloadSettlementEvent(
                            event.response,
                            CentralizedEventBroker::class.java.simpleName,
                            Scope.VIEW_MODEL
                        )
                    )
                }

                2 -> {
                    BoostLog.d("GetDownloadSettlement catched! FAILURE")

                    RxBus.getInstance().post(
                        AckDownloadSettlementEvent(
                            event.response,
                            CentralizedEventBroker::class.java.simpleName,
                            Scope.VIEW_MODEL
                        )

                    )
                }

                3 -> {
                    RxBus.getInstance().post(
                        AckDownloadSettlementEvent(
                            event.response,
                            CentralizedEventBroker::class.java.simpleName,
                            Scope.VIEW_MODEL
                        )

                    )
                }
                4 -> {
                    BoostLog.d("GetDownloadSettlement catched! FAILURE")

                    RxBus.getInstance().post(
                        AckDownloadSettlementEvent(
                            event.response,
                            CentralizedEventBroker::class.java.simpleName,
                            Scope.VIEW_MODEL
                        )
                    )
                }
            }
        }
    }
}
