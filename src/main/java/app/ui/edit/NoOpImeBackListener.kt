/*
 * Does nothing with back-key reports; ImeAwareEditText installs it by default.
 */
package app.ui.edit

class NoOpImeBackListener : ImeAwareEditText.OnImeBackListener {
    override fun onImeBack(editText: ImeAwareEditText, text: String) {
    }
}
