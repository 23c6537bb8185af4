/*
 * Maps the acknowledgement of a mail unread-status update onto the detail view model's UI state.
 * accept casts every value to AckUpdateMailUnreadStatusEvent, so any other event type throws, and
 * it drops events whose receiver isn't Scope.VIEW_MODEL. Each handled response status posts
 * exactly one state, and any status not listed falls to else and posts nothing.
 */
package quavalia.views

import app.events.AckUpdateMailUnreadStatusEvent
import app.model.Scope
import app.model.ResponseStatus
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.quavalia.QuavaLiaDetailViewModel
import io.reactivex.rxjava3.functions.Consumer

class QuavaLiaDetailEffectObserver<T : Any>(private val viewModel: QuavaLiaDetailViewModel):
    Consumer<T> {

    override fun accept(t: T) {
        t as AckUpdateMailUnreadStatusEvent
        if (t.receiver == Scope.VIEW_MODEL) {
            when(t.response.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    // Success moves the screen to the empty detail state, and no response data is
                    // read.
                    viewModel.mutableUiState.postValue(QuavaLiaDetailEmptyState)
                }
                ResponseStatus.FAILURE -> {
                    // the error payload must be present, although only the state is posted
                    t.response.data as APIErrorResponse
                    viewModel.mutableUiState.postValue(ClosedState)
                }
                ResponseStatus.TIMEOUT -> {
                    // A timeout with a null message posts null instead of a QuavaLiaTimeoutState,
                    // and QuavaLiaDetailStateObserver turns a null value into hiding the progress.
                    viewModel.mutableUiState.postValue(
                            (t.response.data as APIErrorResponse).message
                                    ?.let { QuavaLiaTimeoutState(it) })
                }
                ResponseStatus.NO_NETWORK -> {
                    viewModel.mutableUiState.postValue(
                        QuavaLiaNoneState)
                }
                ResponseStatus.UNAUTHORIZED -> {
                    viewModel.mutableUiState.postValue(RefreshState)
                }
                else -> {}
            }
        }
    }
}
