package app.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Text binding adapter of the wallet outlet card.
 */
object BindingAdapters {

    /**
     * Sets the text and its typeface style (android.graphics.Typeface NORMAL, BOLD, ...).
     */
    @JvmStatic
    @BindingAdapter("text", "textStyle")
    fun setText(view: TextView, text: String?, style: Int) {
        view.text = text
        view.setTypeface(view.typeface, style)
    }
}
