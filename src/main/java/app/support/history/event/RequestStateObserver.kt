/*
 * Hands each emitted ViewState to MyRequestFragment's static handleUiState, together with the
 * fragment it was built for.
 */
package app.support.history.event

import androidx.lifecycle.Observer
import com.zenmelin.support.view.history.MyRequestFragment

class RequestStateObserver(private val fragment: MyRequestFragment) : Observer<ViewState> {
    override fun onChanged(t: ViewState) {
        MyRequestFragment.handleUiState(fragment, t)
    }
}
