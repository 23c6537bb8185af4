/*
 * Handles a topic click in the reply screen's search list: it stores the topic text as the
 * fragment's title draft, shows that text in tvTopic, then dismisses the fragment's drawer.
 */
package app.support.history.event

import app.support.adapter.SearchTopicAdapter
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import com.zenmelin.support.R
import com.zenmelin.support.model.SearchTopicModel
import com.zenmelin.support.view.history.ReplyViewRequestFragment

class TopicSelectionHandler(private val owner: ReplyTopicObserver) : SearchTopicAdapter.OnTopicClickListener {
    override fun onTopicClick(model: SearchTopicModel) {
        owner.fragment.titleDraft = model.string.toString()
        // requireView throws if the fragment has no view, so the click must arrive while the view
        // exists.
        owner.fragment.requireView().findViewById<TextViewPlain>(R.id.tvTopic).text = owner.fragment.titleDraft
        ReplyViewRequestFragment.getDrawer(owner.fragment).dismiss()
    }
}
