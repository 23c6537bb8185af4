/*
 * Passes each emitted string to the create-ticket fragment's view model as the attachment to
 * delete.
 */
package app.support.history.request.create

import androidx.lifecycle.Observer
import com.zenmelin.support.view.history.create.CreateTicketFragment

class SearchQueryObserver(private val fragment: CreateTicketFragment) : Observer<String> {
    override fun onChanged(t: String) {
        fragment.viewModel.deleteAttachment(t)
    }

}
