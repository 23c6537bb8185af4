/*
 * Turns landing-home response events addressed to the view model scope into UI states, chosen by
 * the response status ordinal. There is no counter here, so every successful response posts fresh
 * merchant info, and an ordinal-2 error maps to ApiErrorState.
 */
package quavalia.views

import app.events.AckGetLandingHomeEvent
import app.model.Scope
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.profile.views.quavalia.QuavaLiaViewModel
import io.reactivex.rxjava3.functions.Consumer

class QuavaLiaMerchantObserver<T : Any>(
    private val viewModel: QuavaLiaViewModel
) : Consumer<T> {
    override fun accept(t: T) {
        // An event of any other type makes this cast throw.
        val event = t as AckGetLandingHomeEvent
        if (event.receiver == Scope.VIEW_MODEL) {
            // 0 carries the merchant info, 1 and 2 carry an APIErrorResponse, 3 carries nothing
            when (event.response.responseStatus.ordinal) {
                0 -> {
                    val responseData = event.response.data as MerchantInfo
                    viewModel.mutableUiState.postValue(ReloadLandingData(responseData))
                }
                2 -> {
                    val errorResponse = event.response.data as APIErrorResponse
                    viewModel.mutableUiState.postValue(ApiErrorState)
                }
                1 -> {
                    // If the error message is null, null itself is posted instead of a timeout
                    // state.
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
