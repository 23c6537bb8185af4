/*
 * Filters search results as the user types and leaves search mode when the text becomes empty. On
 * every change it asks the view model for matching topics, hands them to the fragment's search
 * adapter and refreshes the whole list.
 */
package app.support.history.event

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenmelin.boostuisdk.component.button.FloatingActionButton
import com.zenmelin.boostuisdk.component.edittext.EditTextPlain
import com.zenmelin.boostuisdk.component.picker.CustomNumberPicker
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import com.zenmelin.support.R
import com.zenmelin.support.view.history.ReplyViewRequestFragment

class SearchTextWatcher(val fragment: ReplyViewRequestFragment, val view: View) :
    TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty text restores the description, picker and button and hides the search field and
        // results, undoing most of what SearchResetClickListener shows; a null sequence throws
        // here.
        if (s?.isEmpty()!!) {
            view.findViewById<TextViewPlain>(R.id.tv_description).visibility = View.VISIBLE
            view.findViewById<CustomNumberPicker>(R.id.picker).visibility = View.VISIBLE
            view.findViewById<FloatingActionButton>(R.id.btnFab).visibility = View.VISIBLE
            view.findViewById<EditTextPlain>(R.id.etSearch).visibility = View.GONE
            view.findViewById<RecyclerView>(R.id.recylcerviewSearch).visibility = View.GONE

        }

        // Runs after the empty-text branch as well, so the list is refreshed even while it is
        // hidden.
        fragment.searchAdapter.topics = fragment.viewModel.searchTopics(s.toString())
        fragment.searchAdapter.notifyDataSetChanged()
    }

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

}
