package app.common.adapters

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.zenmelin.apisdk.repository.data.remote.model.Outlet

/**
 * Binding adapters of the payment link form: the submit button's enabled state, the outlet
 * field's visibility and the selected outlet.
 */
object ViewBindingAdapters {

    @JvmStatic
    @BindingAdapter("buttonEnabled", "buttonValue")
    fun setButtonEnabled(view: View, enabled: Boolean, value: LiveData<String>?) {
        view.isEnabled = enabled
    }

    @JvmStatic
    @BindingAdapter("viewVisibility")
    fun setViewVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the name of the outlet at position; a missing list or position shows nothing.
     */
    @JvmStatic
    @BindingAdapter("selectedOutlets", "selectedPosition")
    fun setSelectedOutlet(view: TextView, outlets: List<Outlet>?, position: Int) {
        view.text = outlets?.getOrNull(position)?.name
    }
}
