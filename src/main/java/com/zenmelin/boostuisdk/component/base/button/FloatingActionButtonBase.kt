/*
 * Base floating action button that builds the material FloatingActionButton on a context wrapped
 * with the fabButtonSytle theme. It implements StyleAttributeSink by handing width and height work
 * to ViewStyler with the caller's typed array.
 */
package com.zenmelin.boostuisdk.component.base.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import app.view.style.ViewStyler
import app.ui.style.api.StyleAttributeSink
import com.zenmelin.boostuisdk.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

open class FloatingActionButtonBase(
    context: Context,
    attrs: AttributeSet?
) : FloatingActionButton(ContextThemeWrapper(context,R.style.fabButtonSytle), attrs),
    StyleAttributeSink {

    /**
     * Subclasses share this field and assign their own obtained arrays in their init blocks, so it
     * holds the most recently obtained array.
     */
    lateinit var typedArray: TypedArray

    init {
        typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.FloatingActionButton, 0, 0)
        typedArray.recycle()
    }

    override fun applyAttributesOnly(typedArray: TypedArray, defaultWidth: Int) {
        ViewStyler(context, typedArray).applyWidth(this, defaultWidth)
    }

    override fun applyAttributes(typedArray: TypedArray, defaultHeight: Int) {
        ViewStyler(context, typedArray).applyHeight(this, defaultHeight)
    }
}
