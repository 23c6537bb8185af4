/*
 * Handles mini-statement page responses addressed to the view model scope. On success it marks the
 * end of paging once the current page passes the reported page total, then stores the records
 * through the database, handing it a ResetLoadingAction that clears isFetching. Insert errors are
 * sent to Crashlytics. Other statuses become overlay states posted to the view model.
 */
package app.transactionhistory.state

import app.events.AckPostMiniStatementEvent
import app.model.Scope
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementRecords
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.model.ResponseStatus
import io.reactivex.rxjava3.functions.Consumer

class StatementEventObserver(private val viewModel: TransactionHistoryViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        val event = t as AckPostMiniStatementEvent
        if (event.receiver != Scope.VIEW_MODEL) return
        when (event.response.responseStatus) {
            ResponseStatus.SUCCESS -> {
                val model = event.response.data as MiniStatementRecords
                model.totPages?.let {
                    // For example, with totPages 3 and currentPage 4, isEndReached becomes true;
                    // with currentPage 3 or a null totPages it is left as it was.
                    if (viewModel.currentPage > it.toInt()) {
                        viewModel.isEndReached = true
                    }
                }
                // If getInstance or insert throws, the exception is only recorded and no state is
                // posted.
                try {
                    val database = DatabaseManager.getInstance(viewModel.context)
                    database.insert(model, ResetLoadingAction(viewModel))
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            ResponseStatus.TIMEOUT -> {
                val response = event.response.data as APIErrorResponse
                viewModel.state.postValue(response.message?.let { Timeout(it) })

            }
            ResponseStatus.FAILURE -> {
                val response = event.response.data as APIErrorResponse
                viewModel.state.postValue(Dismissed)
            }
            ResponseStatus.UNAUTHORIZED -> viewModel.state.postValue(LoadingState)
            ResponseStatus.NO_NETWORK -> viewModel.state.postValue(Loading)
            else -> {}
        }
    }
}
