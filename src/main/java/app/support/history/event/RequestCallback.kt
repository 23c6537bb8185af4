/*
 * Maps the result of sending a request to UI state: errors post ErrorState, success posts
 * RequestSentState, and the returned request is unused.
 */
package app.support.history.event

import com.zenmelin.support.view.history.FAQSharedViewModel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.Request

class RequestCallback(val viewModel: FAQSharedViewModel) : ZendeskCallback<Request>() {

    override fun onError(error: ErrorResponse) {
        viewModel.uiState.postValue(ErrorState)
    }

    override fun onSuccess(result: Request?) {
        viewModel.uiState.postValue(RequestSentState)
    }

}
