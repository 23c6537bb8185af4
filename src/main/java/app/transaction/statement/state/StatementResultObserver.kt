package app.transaction.statement.state

import androidx.lifecycle.Observer
import app.state.AppState
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory

class StatementResultObserver(private val owner: SettlementStatementFragment) : Observer<DailySettlementHistory?> {

    override fun onChanged(t: DailySettlementHistory?) {
        // Null values are skipped and not counted.
        t?.let {
            // Only the first received history is shown; later ones are just counted
            if (AppState.pageSize == 0){
                owner.showSettlementHistory(it)
            }

            // The counter lives in global AppState, not in this observer.
            AppState.pageSize += 1
        }
    }
}
