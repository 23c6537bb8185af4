package app.support.history.event

import android.os.Bundle
import com.zenmelin.support.R

/**
 * Posted by RequestDetailsObserver, so navigation runs only after its onChanged has returned.
 */
class NavigateToViewRequest(private val requestObserver: RequestDetailsObserver, private val bundle: Bundle) :
    Runnable {
    override fun run() {
        t.a.a.a.a.A(requestObserver.fragment)
            .g(R.id.action_myRequestFragment_to_viewRequestFragment, bundle, null)
    }
}
