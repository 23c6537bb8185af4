/*
 * Turns the result of a mail details request into a detail UI state on the view model. accept
 * casts each value to AckGetQuavaLiaDetailsEvent and acts only when its receiver is
 * Scope.VIEW_MODEL, and the response status then picks one state to post. Success wraps the
 * returned QuavaLiaDetails, failure posts EmptyState, no network posts QuavaLiaNoneState,
 * unauthorized posts RefreshState, and any other status posts nothing.
 */
package quavalia.views

import app.events.AckGetQuavaLiaDetailsEvent
import app.model.Scope
import app.model.ResponseStatus
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaDetails
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.quavalia.QuavaLiaDetailViewModel
import io.reactivex.rxjava3.functions.Consumer

class QuavaLiaDetailEventObserver<T : Any>(private val viewModel: QuavaLiaDetailViewModel):
    Consumer<T> {

    override fun accept(t: T) {
        t as AckGetQuavaLiaDetailsEvent
        if (t.receiver == Scope.VIEW_MODEL) {
            when(t.response.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    viewModel.mutableUiState.postValue(
                            QuavaLiaDetailsSuccessState(t.response.data as QuavaLiaDetails))
                }
                ResponseStatus.FAILURE -> {
                    // the error payload must be present, although only the state is posted
                    t.response.data as APIErrorResponse
                    viewModel.mutableUiState.postValue(
                            EmptyState)
                }
                ResponseStatus.TIMEOUT -> {
                    // A timeout with a null message posts null rather than a QuavaLiaTimeoutState,
                    // and the detail state observer treats null as hiding the progress.
                    viewModel.mutableUiState.postValue(
                            (t.response.data as APIErrorResponse).message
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
