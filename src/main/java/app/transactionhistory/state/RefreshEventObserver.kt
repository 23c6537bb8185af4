/*
 * Handles acknowledgements of void-transaction requests, ignores any not addressed to the view
 * model scope, and turns each response status into an overlay state posted to the view model. On
 * success it resets the paging fields to page one and fetches the history again; on failure it
 * posts VoidFailed and restores the entry that was being voided.
 */
package app.transactionhistory.state

import app.events.AckPostVoidTransactionEvent
import app.model.Scope
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel
import app.model.ResponseStatus
import io.reactivex.rxjava3.functions.Consumer

class RefreshEventObserver(private val viewModel: TransactionHistoryViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        // The cast throws ClassCastException if any other event type reaches this consumer.
        val event = t as AckPostVoidTransactionEvent
        if (event.receiver != Scope.VIEW_MODEL) return
        when (event.response.responseStatus) {
            ResponseStatus.SUCCESS -> {
                viewModel.state.postValue(Refreshing)
                viewModel.apply {
                    isFetching = false
                    currentPage = 1
                    isEndReached = false
                    fetchTransactionHistory()
                }
            }
            ResponseStatus.TIMEOUT -> {
                val response = event.response.data as APIErrorResponse
                // A null error message posts null rather than a Timeout.
                viewModel.state.postValue(response.message?.let { Timeout(it) })
            }
            ResponseStatus.FAILURE -> {
                viewModel.state.postValue(VoidFailed(event.model))
                viewModel.restoreItem(event.model)
            }
            ResponseStatus.UNAUTHORIZED -> viewModel.state.postValue(LoadingState)
            ResponseStatus.NO_NETWORK -> viewModel.state.postValue(Loading)
            else -> {}
        }
    }
}
