/*
 * Relays each emitted ViewState to the create-ticket fragment's own handleUiState method, with no
 * filtering or transformation.
 */
package app.support.history.request.create

import androidx.lifecycle.Observer
import app.support.history.event.ViewState
import com.zenmelin.support.view.history.create.CreateTicketFragment

class CreateStateObserver(private val fragment: CreateTicketFragment) : Observer<ViewState> {
    override fun onChanged(t: ViewState) {
        fragment.handleUiState(t)
    }

}
