package app.ui.edit

import android.text.Editable
import android.text.TextWatcher

/**
 * Text watcher StyledEditText adds to itself; it reacts to no change.
 */
class EditTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
