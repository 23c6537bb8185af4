package app.auth.databinding

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.TextInputLayout
import com.zenmelin.boostuisdk.component.imageview.ImageView

/**
 * Binding adapters the auth bindings call (written from those calls: the login and
 * forgot-password inputs, the onboarding page image).
 */
object BindingAdapters {

    /**
     * Shows the current text of error under the input while show is true; an empty text or
     * show false clears it.
     */
    @JvmStatic
    @BindingAdapter(value = ["errorText", "showError"])
    fun setErrorText(view: TextInputLayout, error: LiveData<String>?, show: Boolean) {
        view.error = if (show) error?.value else null
    }

    @JvmStatic
    @BindingAdapter("imageResource")
    fun setImageResource(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }
}
