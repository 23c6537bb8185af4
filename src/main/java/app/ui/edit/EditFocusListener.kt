/*
 * Reports focus gain to the field's edit-focus listener as true; on loss it calls the field's
 * clearFocus.
 */
package app.ui.edit

import android.view.View

class EditFocusListener(
    private val editText: ImeAwareEditText
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            editText.editFocus?.onEditFocusChanged(true)
        } else {
            editText.clearFocus()
        }
    }
}
