/*
 * Replaces the create-ticket fragment's topic search adapter whenever a non-empty string arrives,
 * and wires it to a CreateTopicSelectionHandler that reaches the fragment through this observer.
 */
package app.support.history.request.create

import androidx.lifecycle.Observer
import app.support.adapter.SearchTopicAdapter
import com.zenmelin.support.view.history.create.CreateTicketFragment

class CreateTopicObserver(val fragment: CreateTicketFragment) : Observer<String> {
    override fun onChanged(t: String) {
        // An empty string keeps the existing adapter.
        if (t.isNotEmpty()) {
            fragment.searchAdapter =
                SearchTopicAdapter(fragment.requireContext(), CreateTopicSelectionHandler(this))
        }
    }

}
