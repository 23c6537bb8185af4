/*
 * On click, switches the screen into search mode: shows the cancel icon, search field and results
 * list, and hides the second title icon, description, picker and floating button. Each view is
 * looked up by id under the given root on every click, so that root must contain all seven views.
 */
package app.support.history.event

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenmelin.boostuisdk.component.button.FloatingActionButton
import com.zenmelin.boostuisdk.component.edittext.EditTextPlain
import com.zenmelin.boostuisdk.component.imageview.ImageView
import com.zenmelin.boostuisdk.component.picker.CustomNumberPicker
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import com.zenmelin.support.R

class SearchResetClickListener(val view: View) : View.OnClickListener {

    override fun onClick(v: View) {
        view.findViewById<ImageView>(R.id.imgCancel).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.img_title_second_right).visibility = View.GONE
        view.findViewById<TextViewPlain>(R.id.tv_description).visibility = View.GONE
        view.findViewById<CustomNumberPicker>(R.id.picker).visibility = View.GONE

        view.findViewById<EditTextPlain>(R.id.etSearch).visibility = View.VISIBLE
        view.findViewById<FloatingActionButton>(R.id.btnFab).visibility = View.GONE

        view.findViewById<RecyclerView>(R.id.recylcerviewSearch).visibility = View.VISIBLE
    }

}
