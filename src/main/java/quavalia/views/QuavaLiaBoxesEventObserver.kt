package quavalia.views

import app.events.AckGetAllMailBoxListEvent
import app.model.Scope
import app.model.ResponseStatus
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaBoxes
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.quavalia.QuavaLiaViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Turns the mailbox list acknowledgement into UI states and the mail count.
 */
class QuavaLiaBoxesEventObserver<T : Any>(private val viewModel: QuavaLiaViewModel): Consumer<T> {

    override fun accept(t: T) {
        t as AckGetAllMailBoxListEvent
        if (t.receiver == Scope.VIEW_MODEL) {
            when(t.response.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    val mailBoxes = t.response.data as QuavaLiaBoxes
                    // The first-page state is posted on every success, whichever page was
                    // requested.
                    viewModel.mutableUiState.postValue(
                        QuavaLiaBoxesFirstPageState(mailBoxes))
                    // The mail count is this response's mailbox count, e.g. 10 mailboxes posts 10;
                    // a null list posts no count.
                    mailBoxes.mailboxes?.let{
                        val size = it.size
                        viewModel.mailCount.postValue(size)
                        // Loading is cleared only when at least one mailbox came back; an empty
                        // page leaves it set.
                        if (size > 0) {
                            viewModel.isLoading = false
                        }
                    }
                }
                ResponseStatus.FAILURE -> {
                    // the error payload must be present, although only the state is posted
                    t.response.data as APIErrorResponse
                    viewModel.mutableUiState.postValue(
                        RetryState)
                    // On error the mail count resets to 0 together with the retry state.
                    viewModel.mailCount.postValue(0)
                }
                ResponseStatus.TIMEOUT -> {
                    viewModel.mutableUiState.postValue((t.response.data as APIErrorResponse).message
                        ?.let { QuavaLiaTimeoutState(it) })
                }
                ResponseStatus.NO_NETWORK -> {
                    viewModel.mutableUiState.postValue(
                        QuavaLiaNoneState)
                }
                ResponseStatus.UNAUTHORIZED -> {
                    viewModel.mutableUiState.postValue(
                        RefreshState)
                }
                else -> {}
            }
        }
    }
}
