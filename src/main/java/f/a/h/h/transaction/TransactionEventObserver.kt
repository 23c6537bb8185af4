/*
 * Consumes wallet balance acknowledgements from an RxJava stream and maps each response status to
 * a TransactionState on the view model. Events addressed to any receiver other than
 * Scope.VIEW_MODEL are ignored. A counter shared through Ref.IntRef limits the error branch to one
 * post, even across observers that share the same counter.
 */
package f.a.h.h.transaction

import app.events.AckGetWalletBalanceEvent
import app.model.Scope
import com.zenmelin.apisdk.repository.data.remote.model.BalanceInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.transaction.views.transaction.TransactionViewModel
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class TransactionEventObserver<T : Any> (val viewModel: TransactionViewModel, val counter: Ref.IntRef): Consumer<T> {
    override fun accept(value: T) {
        // Any value that is not an AckGetWalletBalanceEvent throws ClassCastException.
        val event = value as AckGetWalletBalanceEvent
        if (event.receiver == Scope.VIEW_MODEL) {
            // Branches follow the declaration order of the response status
            when (event.response.responseStatus.ordinal) {
                // Ordinal 3 posts LoadingState.
                3 -> {
                    viewModel.stateSource.postValue(LoadingState)
                }
                2 -> {
                    // Only the first error response is reported
                    if (counter.element == 0) {
                        val payload = event.response.data as APIErrorResponse
                        viewModel.stateSource.postValue(TransactionStateDefault)
                    }
                    // Incremented on every error, so only the first error posts a state while
                    // later ones just raise the count.
                    counter.element++
                }
                // Ordinal 0 posts TransactionStateRetry, and ordinal 1 below posts
                // TransactionStateEmpty. Other ordinals post nothing.
                0 -> {
                    val data = event.response.data as BalanceInfo
                    viewModel.stateSource.postValue(TransactionStateRetry)
                }
                1 -> {
                    viewModel.stateSource.postValue(TransactionStateEmpty)
                }
            }
        }
    }
}
