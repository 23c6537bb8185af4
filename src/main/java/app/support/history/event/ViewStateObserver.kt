/*
 * Hands each observed UI state unchanged to the fragment's navigateToReply.
 */
package app.support.history.event

import androidx.lifecycle.Observer
import com.zenmelin.support.view.history.ViewRequestFragment

class ViewStateObserver(val fragment: ViewRequestFragment) : Observer<ViewState> {

    override fun onChanged(state: ViewState) {
        fragment.navigateToReply(state)
    }

}
