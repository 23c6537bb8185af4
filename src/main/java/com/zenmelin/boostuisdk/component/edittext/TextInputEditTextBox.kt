/*
 * Wraps the context in AppTheme_LighterEditText before the superclass is built, so that theme
 * applies to this field. It then registers a TextInputBoxFocusListener through setOnClickItem.
 */
package com.zenmelin.boostuisdk.component.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import app.ui.focus.TextInputBoxFocusListener
import app.ui.edit.ImeAwareEditText
import com.zenmelin.boostuisdk.R

open class TextInputEditTextBox(context:Context, attributeSet: AttributeSet?): ImeAwareEditText(ContextThemeWrapper(context, R.style.AppTheme_LighterEditText), attributeSet) {

    lateinit var view: View

    init {
        // Uses this.context, which is the themed wrapper, so theme values resolve from
        // AppTheme_LighterEditText.
        typedArray = this.context.obtainStyledAttributes(
            attributeSet,
            R.styleable.TextInputEditText,
            0,
            0
        )

        try {
             view = this

            setOnClickItem(TextInputBoxFocusListener(this))

        } finally {
            typedArray.recycle()
        }
    }

}
