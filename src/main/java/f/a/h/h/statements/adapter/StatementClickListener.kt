/*
 * Click handler for a statement row that publishes the clicked history item to the adapter's view
 * model.
 */
package f.a.h.h.statements.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.state.AppState
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory

class StatementClickListener(val adapter: StatementAdapter, val holder: StatementAdapter.StatementHolder, val history: DailySettlementHistory) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Ignores clicks on a holder no longer bound to an adapter position.
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            AppState.pageSize = 0
            adapter.viewModel.histories.postValue(history)
        }
    }
}
