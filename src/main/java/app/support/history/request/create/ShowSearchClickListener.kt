/*
 * Switches the screen into search mode on click: it shows the cancel icon, search field and
 * results list, and hides the second title icon, description, picker and floating action button.
 * It acts on the root view given at construction, not on the clicked view v. SearchTextWatcher
 * reverses most of these changes once the search text is emptied.
 */
package app.support.history.request.create

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenmelin.boostuisdk.component.button.FloatingActionButton
import com.zenmelin.boostuisdk.component.edittext.EditTextPlain
import com.zenmelin.boostuisdk.component.imageview.ImageView
import com.zenmelin.boostuisdk.component.picker.CustomNumberPicker
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import com.zenmelin.support.R

class ShowSearchClickListener(private val view: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each lookup runs at click time, so every id must exist in the given view; a missing one
        // throws when its visibility is set.
        view.findViewById<ImageView>(R.id.imgCancel).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.img_title_second_right).visibility = View.GONE
        view.findViewById<TextViewPlain>(R.id.tv_description).visibility = View.GONE
        view.findViewById<CustomNumberPicker>(R.id.picker).visibility = View.GONE
        view.findViewById<EditTextPlain>(R.id.etSearch).visibility = View.VISIBLE
        view.findViewById<FloatingActionButton>(R.id.btnFab).visibility = View.GONE
        view.findViewById<RecyclerView>(R.id.recylcerviewSearch).visibility = View.VISIBLE
    }

}
