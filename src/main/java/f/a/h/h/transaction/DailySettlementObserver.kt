/*
 * Rx consumer that fills the transaction view model's received count, void count and formatted net
 * amount from a daily settlement acknowledgement.
 */
package f.a.h.h.transaction

import app.events.AckGetDailySettlementEvent
import app.model.Scope
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlement
import com.zenmelin.transaction.views.transaction.TransactionViewModel
import io.reactivex.rxjava3.functions.Consumer

class DailySettlementObserver(val viewModel: TransactionViewModel) : Consumer<Any> {
    override fun accept(event: Any) {
        (event as AckGetDailySettlementEvent).run {
            // Only events for the view model scope whose status has ordinal 0 are applied; others,
            // and a null header, leave the values as they were.
            if (receiver == Scope.VIEW_MODEL) {
                if (response.responseStatus.ordinal == 0) {
                    (response.data as DailySettlement).run {
                        dailySettlementHeader?.let {
                            viewModel.run {
                                receivedCountLiveData.postValue(it.totalReceivedCount.toString())
                                voidCountLiveData.postValue(it.totalVoidCount.toString())
                                netAmountLiveData.postValue(formatAmount(it.totalNetAmount))
                            }
                        }
                    }
                }
            }
        }
    }
}
