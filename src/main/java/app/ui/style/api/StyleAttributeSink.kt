/*
 * Two ways for a view to take a styled attribute array and default style attribute.
 */
package app.ui.style.api

import android.content.res.TypedArray

interface StyleAttributeSink {

    fun applyAttributes(attributes: TypedArray, defStyleAttr: Int)

    fun applyAttributesOnly(attributes: TypedArray, defStyleAttr: Int)
}
