/*
 * Follows the same pattern for a TextInputEdittext: on gaining focus its text colour becomes G50.
 * On losing focus nothing happens, so that colour remains.
 */
package app.ui.focus

import app.ui.edit.ImeAwareEditText
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext
import androidx.core.content.ContextCompat

class TextInputEditTextFocusListener(private val editText: TextInputEdittext):ImeAwareEditText.OnEditFocusListener{
    override fun onEditFocusChanged(focus: Boolean) {
        if (focus) {
            editText.setTextColor(
                ContextCompat.getColor(editText.context, R.color.G50)
            )
        }
    }
}
