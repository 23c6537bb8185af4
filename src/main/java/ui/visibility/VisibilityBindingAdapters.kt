package ui.visibility

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Binding adapter the FAQ bindings call to show a view or take it out of the layout.
 */
object VisibilityBindingAdapters {

    @JvmStatic
    @BindingAdapter("viewVisibility")
    fun setViewVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
