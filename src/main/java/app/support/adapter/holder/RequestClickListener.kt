/*
 * On click, posts the request this listener was built with to the click LiveData, so observers
 * receive that row's request.
 */
package app.support.adapter.holder

import android.view.View
import app.support.adapter.RequestAdapter
import zendesk.support.Request

class RequestClickListener(val viewModel: RequestAdapter.RequestEvent, val request: Request) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.clicks.postValue(request)
    }
}
