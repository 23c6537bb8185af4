package app.transactionhistory.state

import app.events.AckPostVoidTransactionEvent
import app.model.Scope
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel
import io.reactivex.functions.Consumer

class RefreshEventObserver(private val viewModel: TransactionHistoryViewModel) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // Throws ClassCastException for any other event type. Events for other scopes return
        // early.
        val event = t as AckPostVoidTransactionEvent
        if (event.receiver != Scope.VIEW_MODEL) return
        when (event.response.status) {
            ResponseModelType.SUCCESS -> {
                // After a successful void, the paging fields are reset before loadStatements so
                // the list reloads from page 1.
                viewModel.state.postValue(Refreshing)
                viewModel.apply {
                    isLoading = false
                    currentPage = 1
                    isEndReached = false
                    loadStatements()
                }
            }
            ResponseModelType.ERROR -> {
                val response = event.response.data as APIErrorResponse
                viewModel.state.postValue(response.message?.let { Timeout(it) })
            }
            ResponseModelType.FAILURE -> {
                // Posts the failed statement to the overlay first, then lets the view model act on
                // it.
                viewModel.state.postValue(VoidFailed(event.model))
                viewModel.onVoidFailed(event.model)
            }
            ResponseModelType.TIME_OUT -> viewModel.state.postValue(LoadingState)
            ResponseModelType.LOADING -> viewModel.state.postValue(Loading)
        }
    }
}
