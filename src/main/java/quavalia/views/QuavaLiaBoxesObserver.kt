/*
 * Turns mailbox-list response events addressed to the view model scope into UI states, chosen by
 * the response status ordinal. The caller owns the counter, so only the first successful response
 * posts its data, although every success still increments it.
 */
package quavalia.views

import app.events.AckGetAllMailBoxListEvent
import app.model.Scope
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaBoxes
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.quavalia.QuavaLiaViewModel
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.functions.Consumer

class QuavaLiaBoxesObserver<T : Any>(
    private val viewModel: QuavaLiaViewModel,
    private val counter: Ref.IntRef
) : Consumer<T> {
    override fun accept(t: T) {
        // An event of any other type makes this cast throw.
        val event = t as AckGetAllMailBoxListEvent
        if (event.receiver == Scope.VIEW_MODEL) {
            // 0 carries the mail boxes, 1 and 2 carry an APIErrorResponse, 3 carries nothing
            when (event.response.responseStatus.ordinal) {
                0 -> {
                    // With three successes in a row, the first sees 0 and posts, and the next two
                    // see 1 and 2 and only increment.
                    if (counter.element == 0) {
                        val responseData = event.response.data as QuavaLiaBoxes
                        viewModel.mutableUiState.postValue(QuavaLiaBoxesSecondPageState(responseData))
                    }
                    counter.element++
                }
                2 -> {
                    val errorResponse = event.response.data as APIErrorResponse
                    viewModel.mutableUiState.postValue(ErrorState)
                }
                1 -> {
                    // If the error message is null, null itself is posted.
                    viewModel.mutableUiState.postValue((event.response.data as APIErrorResponse).message?.let {
                        QuavaLiaTimeoutState(
                            it
                        )
                    })
                }
                3 -> {
                    viewModel.mutableUiState.postValue(QuavaLiaNoneState)
                }
            }
        }
    }
}
