package quavalia.views

import app.events.AckGetQuavaLiaDetailsEvent
import app.model.Scope
import app.model.Status
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaDetails
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.quavalia.QuavaLiaDetailViewModel
import io.reactivex.functions.Consumer

/**
 * Maps mail-detail acknowledgements into UI states; events addressed to another scope are ignored.
 */
class QuavaLiaDetailEventObserver<T>(private val viewModel: QuavaLiaDetailViewModel):
    Consumer<T> {

    override fun accept(t: T) {
        // Smart-casts t for the rest of the method; any other event type throws
        // ClassCastException.
        t as AckGetQuavaLiaDetailsEvent
        if (t.receiver == Scope.VIEW_MODEL) {
            when(t.response.status) {
                Status.SUCCESS -> {
                    // postValue rather than setValue because the bus may deliver off the main
                    // thread; observers see only the latest value.
                    viewModel.mutableUiState.postValue(
                            QuavaLiaDetailsSuccessState(t.response.data as QuavaLiaDetails))
                }
                Status.ERROR -> {
                    // the error payload must be present, although only the state is posted
                    t.response.data as APIErrorResponse
                    viewModel.mutableUiState.postValue(
                            QuavaLiaDetailsErrorState)
                }
                // The timeout state carries the message text from the error payload.
                Status.TIMEOUT -> {
                    viewModel.mutableUiState.postValue(
                            (t.response.data as APIErrorResponse).message
                                    ?.let { QuavaLiaTimeoutState(it) })
                }
                Status.RETRY -> {
                    viewModel.mutableUiState.postValue(
                            QuavaLiaNoneState)
                }
                // An invalid token maps to RefreshState rather than to an error state.
                Status.INVALID_TOKEN -> {
                    viewModel.mutableUiState.postValue(
                            RefreshState)
                }
            }
        }
    }
}
