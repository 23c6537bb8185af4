/*
 * Changes an EditTextPlain's background tint as focus changes: it uses the primary colour while
 * focused, and on blur it restores the tint captured at construction.
 */
package app.ui.focus

import android.content.res.ColorStateList
import android.view.View
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.edittext.EditTextPlain
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

class EditTextFocusListener(private val editText: EditTextPlain): View.OnFocusChangeListener {
    /**
     * Captured once, when the listener is made, so a later tint change is not seen. If this is
     * null, null is passed back on blur.
     */
    private val defaultBackgroundTint: ColorStateList? = ViewCompat.getBackgroundTintList(editText)

    override fun onFocusChange(v: View?, focus: Boolean) {
        if (focus) {
            ViewCompat.setBackgroundTintList(
                editText,
                ColorStateList.valueOf(
                    ContextCompat.getColor(editText.context, R.color.colorPrimary)
                )
            )
        } else {
            var defaultColor:Int = ContextCompat.getColor(editText.context, R.color.G50)
            // Reads the hint colour from the view's styled attributes, falling back to G50 when
            // the attribute is not set.
            var hintTextColor = editText.typedArray.getColor(
                R.styleable.EditText_android_textColorHint,
                defaultColor
            )
            editText.setHintTextColor(hintTextColor)
            ViewCompat.setBackgroundTintList(editText, defaultBackgroundTint)
        }
    }

}
