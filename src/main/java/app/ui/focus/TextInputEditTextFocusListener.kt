package app.ui.focus

import app.ui.edit.ImeAwareEditText
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.edittext.TextInputEdittext
import u.h.b.a

class TextInputEditTextFocusListener(private val editText: TextInputEdittext):ImeAwareEditText.OnEditFocusListener{
    /**
     * Only gaining focus sets G50. On losing focus the text colour is left unchanged.
     */
    override fun onEditFocusChanged(focus: Boolean) {
        if (focus) {
            editText.setTextColor(
                a.c(editText.context, R.color.G50)
            )
        }
    }
}
