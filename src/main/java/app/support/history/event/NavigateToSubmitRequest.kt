package app.support.history.event

import com.zenmelin.support.R
import com.zenmelin.support.view.history.MyRequestFragment

/**
 * Navigates from the request list to submit request without passing a bundle.
 */
class NavigateToSubmitRequest(private val fragment: MyRequestFragment) : Runnable {
    override fun run() {
        t.a.a.a.a.A(fragment).g(R.id.action_myRequestFragment_to_submitRequestFragment, null, null)
    }

}
