/*
 * Dialog key listener that consumes the back key, on both down and up events, and passes every
 * other key on.
 */
package com.zenmelin.merchant.view.splash

import android.content.DialogInterface
import android.view.KeyEvent

object SplashBackKeyListener : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return (keyCode == KeyEvent.KEYCODE_BACK)
    }
}
