/*
 * Forwards each ViewState emitted to this observer to ReplyViewRequestFragment's static
 * handleUiState, passing along the fragment it was built for.
 */
package app.support.history.event

import androidx.lifecycle.Observer
import com.zenmelin.support.view.history.ReplyViewRequestFragment

class ReplyStateObserver(private val fragment: ReplyViewRequestFragment) : Observer<ViewState> {
    override fun onChanged(t: ViewState) {
        ReplyViewRequestFragment.handleUiState(fragment, t)
    }
}
