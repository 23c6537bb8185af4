/*
 * Pops the back stack up to and including replyViewRequestFragment, then navigates to
 * myRequestFragment, so going back from there skips the reply screen.
 */
package app.support.history.event

import androidx.navigation.fragment.findNavController
import com.zenmelin.support.R
import com.zenmelin.support.view.history.ReplyViewRequestFragment

class NavigateToRepliesRunnable(val fragment: ReplyViewRequestFragment) : Runnable {
    override fun run() {
        fragment.findNavController()
            .popBackStack(
                R.id.replyViewRequestFragment,
                true
            )
        fragment.findNavController().navigate(R.id.myRequestFragment)
    }

}
