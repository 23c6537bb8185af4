/*
 * Handles acknowledgements of daily-settlement requests addressed to the view model, updating the
 * StatementViewModel and posting StatementState values to its statusEvents. The pageCounter is
 * created by the fragment in onStart and counts failures, so only the first failure since that
 * subscription reports an error. Every event, whatever its receiver or status, ends by clearing
 * isLoading.
 */
package app.transaction.statement.state

import app.events.AckGetDailySettlementEvent
import app.model.ResponseStatus
import app.model.Scope
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlement
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.transaction.views.statements.StatementViewModel
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class SettlementEventConsumer (

    private val viewModel: StatementViewModel,
    private val pageCounter: Ref.IntRef

) : Consumer<AckGetDailySettlementEvent> {

    override fun accept(it: AckGetDailySettlementEvent) {

        if (it.receiver == Scope.VIEW_MODEL) {
            when (it.response.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    val totPages = (it.response.data as DailySettlement).totPages
                    if (totPages != null) {
                        // Example: totPages 3 with pageNumber 4 sets isDestroyed; a pageNumber of
                        // 3 or lower leaves it unchanged, and a null totPages never sets it.
                        if (viewModel.pageNumber > totPages.toInt()) {
                            viewModel.isDestroyed = true
                        }
                    }
                }
                ResponseStatus.TIMEOUT -> {

                    val response = it.response.data as APIErrorResponse
                    val message = response.message

                    // A timeout whose error body has no message posts null rather than a Timeout
                    // state.
                    viewModel.statusEvents.postValue(
                        if (message != null) Timeout(message) else null
                    )
                }
                ResponseStatus.FAILURE -> {
                    // Example: the first failure posts ErrorState and moves the counter to 1;
                    // later failures only keep counting.
                    if (pageCounter.element == 0) {
                        val response = it.response.data as APIErrorResponse

                        viewModel.statusEvents.postValue(ErrorState)
                    }
                    pageCounter.element += 1

                }

                ResponseStatus.UNAUTHORIZED -> {
                    viewModel.statusEvents.postValue(EmptyState)

                }
                else -> {
                }
            }
        }

        viewModel.isLoading = false
    }
}
