/*
 * Makes the action panel's results list visible on any text change, while the other two callbacks
 * do nothing. The panel's view must be set before typing starts, since it is lateinit.
 */
package app.calendar.drawer

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.list.RecyclerView

class ResultsTextWatcher(val panel: ActionPanel) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        panel.view.findViewById<RecyclerView>(R.id.recyclerview).visibility = View.VISIBLE
    }
}
