/*
 * Text input field, themed through a wrapper, that reports the back-key release before the
 * keyboard handles it and reports focus gain through EditFocusListener. Both callbacks are held as
 * nullable fields set by the two setter methods. Construction installs a no-op back listener and
 * the focus listener.
 */
package app.ui.edit

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import com.zenmelin.boostuisdk.R
import com.google.android.material.textfield.TextInputEditText

open class ImeAwareEditText(
    context: Context,
    attrs: AttributeSet?
) : TextInputEditText(ContextThemeWrapper(context, R.style.AppTheme_LighterEditText), attrs) {

    var mOnImeBack: OnImeBackListener? = null
    var editFocus: OnEditFocusListener? = null
    /**
     * Recycled at the end of init, so it must not be read after construction.
     */
    var typedArray: TypedArray = this.context.obtainStyledAttributes(attrs, R.styleable.TextInputEditText, 0, 0)

    init {
        try {
            setHintTextColor(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this.context, R.color.G100)))
            // Keeps the back callback non-null until a caller sets its own.
            setOnEditTextImeBackListener(NoOpImeBackListener())
            onFocusChangeListener = EditFocusListener(this)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Reports the back key release that closes the keyboard
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            mOnImeBack?.onImeBack(this, text.toString())
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
    }

    fun setOnEditTextImeBackListener(listener: OnImeBackListener) {
        mOnImeBack = listener
    }

    /**
     * EditFocusListener calls this listener only with true, on focus gain.
     */
    fun setOnClickItem(listener: OnEditFocusListener) {
        editFocus = listener
    }

    interface OnImeBackListener {
        fun onImeBack(editText: ImeAwareEditText, text: String)
    }

    interface OnEditFocusListener {
        fun onEditFocusChanged(isOpen: Boolean)
    }
}
