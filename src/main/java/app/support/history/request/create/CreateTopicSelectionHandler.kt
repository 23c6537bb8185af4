/*
 * Handles a topic click on the create-ticket screen: it stores the topic text as the fragment's
 * selectedItem, shows that text in tvTopic, then dismisses the fragment's drawer.
 */
package app.support.history.request.create

import app.support.adapter.SearchTopicAdapter
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import com.zenmelin.support.R
import com.zenmelin.support.model.SearchTopicModel
import com.zenmelin.support.view.history.create.CreateTicketFragment

class CreateTopicSelectionHandler(private val owner: CreateTopicObserver) : SearchTopicAdapter.OnTopicClickListener {
    override fun onTopicClick(model: SearchTopicModel) {
        owner.fragment.selectedItem = model.string.toString()
        // The label is read back from selectedItem, so it shows the same text that was just
        // stored; requireView throws if the view is gone.
        owner.fragment.requireView().findViewById<TextViewPlain>(R.id.tvTopic).text = owner.fragment.selectedItem
        CreateTicketFragment.getDrawer(owner.fragment).dismiss()
    }

}
