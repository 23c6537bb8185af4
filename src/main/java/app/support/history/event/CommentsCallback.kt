/*
 * On success, posts the fetched comments to the view model's LiveData and stores the response's
 * users on it; errors are dropped without any state change.
 */
package app.support.history.event

import com.zenmelin.support.view.history.FAQSharedViewModel
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.CommentsResponse

class CommentsCallback(val viewModel: FAQSharedViewModel) :
    ZendeskCallback<CommentsResponse>() {

    override fun onError(error: ErrorResponse) {
    }

    override fun onSuccess(result: CommentsResponse) {
        viewModel.comments.postValue(result.comments)
        viewModel.users = result.users
    }
}
