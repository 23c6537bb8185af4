/*
 * Replaces the reply fragment's topic search adapter whenever a non-empty string arrives, and
 * wires it to a TopicSelectionHandler that reaches the fragment through this observer.
 */
package app.support.history.event

import androidx.lifecycle.Observer
import app.support.adapter.SearchTopicAdapter
import com.zenmelin.support.view.history.ReplyViewRequestFragment

class ReplyTopicObserver(val fragment: ReplyViewRequestFragment) : Observer<String> {
    override fun onChanged(t: String) {
        // An empty string leaves the current adapter in place.
        if (t.isNotEmpty()) {
            fragment.searchAdapter =
                SearchTopicAdapter(fragment.requireContext(), TopicSelectionHandler(this))
        }
    }

}
