package f.a.h.h.transaction

import app.events.AckGetDailySettlementEvent
import app.model.Scope
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlement
import com.zenmelin.transaction.views.transaction.TransactionViewModel
import x.a.b.d.b

class DailySettlementObserver(val viewModel: TransactionViewModel) : b<Any?> {
    /**
     * Every event must be an AckGetDailySettlementEvent or the cast throws. Events for other
     * receivers are ignored.
     */
    override fun a(event: Any?) {
        (event as AckGetDailySettlementEvent).run {
            if (receiver == Scope.VIEW_MODEL) {
                // Only status ordinal 0 is handled, and other statuses post nothing.
                if (response.status.ordinal == 0) {
                    (response.data as DailySettlement).run {
                        // A null header leaves the previous counts and amount unchanged.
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
