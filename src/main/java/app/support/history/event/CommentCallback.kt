/*
 * Turns the result of adding a comment into UI state: any error posts CommentFailedState and any
 * success posts CommentAddedState, ignoring the returned comment.
 */
package app.support.history.event

import com.zenmelin.support.view.history.FAQSharedViewModel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.Comment

class CommentCallback(val viewModel: FAQSharedViewModel) : ZendeskCallback<Comment>() {

    override fun onError(error: ErrorResponse) {
        viewModel.uiState.postValue(CommentFailedState)
    }

    override fun onSuccess(result: Comment?) {
        viewModel.uiState.postValue(CommentAddedState)
    }

}
