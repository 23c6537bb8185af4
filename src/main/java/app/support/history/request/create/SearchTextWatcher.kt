/*
 * Drives the create-ticket topic search as text changes. On each change it refilters the
 * fragment's search adapter through the view model. When the text becomes empty, it leaves search
 * mode: it restores the description, picker and action button and hides the search field and
 * results list. This undoes most of what ShowSearchClickListener does, but the cancel and second
 * title icons are left as they are.
 */
package app.support.history.request.create

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenmelin.boostuisdk.component.button.FloatingActionButton
import com.zenmelin.boostuisdk.component.edittext.EditTextPlain
import com.zenmelin.boostuisdk.component.picker.CustomNumberPicker
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import com.zenmelin.support.R
import com.zenmelin.support.view.history.create.CreateTicketFragment

class SearchTextWatcher(private val fragment: CreateTicketFragment, private val view: View) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Clearing the text hides the search field itself, so emptying it is the way back out of
        // search mode.
        if (s.isEmpty()) {
            view.findViewById<TextViewPlain>(R.id.tv_description).visibility = View.VISIBLE
            view.findViewById<CustomNumberPicker>(R.id.picker).visibility = View.VISIBLE
            view.findViewById<FloatingActionButton>(R.id.btnFab).visibility = View.VISIBLE
            view.findViewById<EditTextPlain>(R.id.etSearch).visibility = View.GONE
            view.findViewById<RecyclerView>(R.id.recylcerviewSearch).visibility = View.GONE
        }

        // With no adapter, a change only toggles visibility and filters nothing; an empty query
        // still reaches searchTopics with an empty string.
        fragment.searchAdapter?.let {
            it.topics = fragment.viewModel.searchTopics(s.toString())
            // The whole topics list is replaced, so every row is redrawn.
            it.notifyDataSetChanged()
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
