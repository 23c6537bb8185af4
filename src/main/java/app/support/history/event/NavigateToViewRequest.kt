/*
 * Runnable that navigates from the fragment held by a RequestDetailsObserver to the view-request
 * destination, passing the bundle that the observer built; the observer posts it to the fragment's
 * view, so navigation runs later.
 */
package app.support.history.event

import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import com.zenmelin.support.R

class NavigateToViewRequest(private val requestObserver: RequestDetailsObserver, private val bundle: Bundle) :
    Runnable {
    override fun run() {
        NavHostFragment.findNavController(requestObserver.fragment)
            .navigate(R.id.action_myRequestFragment_to_viewRequestFragment, bundle, null)
    }
}
