/*
 * Consumes Back key events, so Back does not dismiss the dialog; other keys pass through.
 */
package app.qr.dynamic.ui

import android.content.DialogInterface
import android.view.KeyEvent

object BackKeyDismissListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
