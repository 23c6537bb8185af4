/*
 * Runnable that, when run, moves the given MyRequestFragment's navigation controller along the
 * action to the submit-request destination, with no arguments and no navigation options.
 */
package app.support.history.event

import androidx.navigation.fragment.NavHostFragment
import com.zenmelin.support.R
import com.zenmelin.support.view.history.MyRequestFragment

class NavigateToSubmitRequest(private val fragment: MyRequestFragment) : Runnable {
    override fun run() {
        NavHostFragment.findNavController(fragment).navigate(R.id.action_myRequestFragment_to_submitRequestFragment, null, null)
    }

}
