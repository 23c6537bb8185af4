/*
 * Sets a TextInputEditTextBox's text colour to G50 whenever it gains focus. Losing focus changes
 * nothing, so the colour stays until something else resets it.
 */
package app.ui.focus

import app.ui.edit.ImeAwareEditText
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.edittext.TextInputEditTextBox
import androidx.core.content.ContextCompat

class TextInputBoxFocusListener(private val editText: TextInputEditTextBox): ImeAwareEditText.OnEditFocusListener{
    override fun onEditFocusChanged(focus: Boolean) {
        if (focus) {
            editText.setTextColor(
                ContextCompat.getColor(editText.context, R.color.G50)
            )
        }
    }
}
