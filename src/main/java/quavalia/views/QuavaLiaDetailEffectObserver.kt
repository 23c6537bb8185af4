package quavalia.views

import app.events.AckUpdateMailUnreadStatusEvent
import app.model.Scope
import app.model.Status
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.quavalia.QuavaLiaDetailViewModel
import io.reactivex.functions.Consumer

/**
 * Handles the acknowledgement of an unread-status update; only VIEW_MODEL-scoped events change
 * state.
 */
class QuavaLiaDetailEffectObserver<T>(private val viewModel: QuavaLiaDetailViewModel):
    Consumer<T> {

    override fun accept(t: T) {
        t as AckUpdateMailUnreadStatusEvent
        if (t.receiver == Scope.VIEW_MODEL) {
            when(t.response.status) {
                Status.SUCCESS -> {
                    // Success carries no payload, so only the empty state is posted.
                    viewModel.mutableUiState.postValue(QuavaLiaDetailEmptyState)
                }
                Status.ERROR -> {
                    // the error payload must be present, although only the state is posted
                    t.response.data as APIErrorResponse
                    // A failed unread-status update posts ClosedState, not the error state the
                    // detail fetch uses.
                    viewModel.mutableUiState.postValue(ClosedState)
                }
                Status.TIMEOUT -> {
                    viewModel.mutableUiState.postValue(
                            (t.response.data as APIErrorResponse).message
                                    ?.let { QuavaLiaTimeoutState(it) })
                }
                Status.RETRY -> {
                    viewModel.mutableUiState.postValue(
                        QuavaLiaNoneState)
                }
                Status.INVALID_TOKEN -> {
                    viewModel.mutableUiState.postValue(RefreshState)
                }
            }
        }
    }
}
