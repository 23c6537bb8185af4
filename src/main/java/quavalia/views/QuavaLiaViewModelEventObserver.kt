/*
 * Turns the search filter list acknowledgement into a UI state for the QuavaLia list screen.
 * accept casts each value to AckGetSearchFilterListEvent and ignores those whose receiver isn't
 * Scope.VIEW_MODEL. The response status then selects one state for the view model's
 * mutableUiState: success wraps the filter list, failure posts LoadingState, and no network posts
 * QuavaLiaNoneState.
 */
package quavalia.views

import com.zenmelin.apisdk.repository.data.remote.model.FilterSearchList
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.quavalia.QuavaLiaViewModel
import app.events.AckGetSearchFilterListEvent
import app.model.Scope
import app.model.ResponseStatus
import io.reactivex.rxjava3.functions.Consumer
import java.util.ArrayList

class QuavaLiaViewModelEventObserver<T : Any>(private val viewModel: QuavaLiaViewModel):
    Consumer<T> {

    override fun accept(t: T) {
        t as AckGetSearchFilterListEvent
        if (t.receiver == Scope.VIEW_MODEL) {
            // UNAUTHORIZED falls into the else branch, so this observer never posts RefreshState.
            when (t.response.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    viewModel.mutableUiState.postValue(
                        SuccessGetFilterList(
                            (t.response.data as List<FilterSearchList>) as ArrayList<FilterSearchList>
                        )
                    )
                }
                ResponseStatus.FAILURE -> {
                    // the error payload must be present, although only the state is posted
                    t.response.data as APIErrorResponse
                    viewModel.mutableUiState.postValue(
                        LoadingState)
                }
                ResponseStatus.TIMEOUT -> {
                    // A timeout with a null message posts null instead of a QuavaLiaTimeoutState.
                    viewModel.mutableUiState.postValue(
                        (t.response.data as APIErrorResponse).message
                            ?.let { QuavaLiaTimeoutState(it) }
                    )
                }
                ResponseStatus.NO_NETWORK -> {
                    viewModel.mutableUiState.postValue(
                        QuavaLiaNoneState
                    )
                }
                else -> {
                    // ignore
                }
            }
        }
    }
}
