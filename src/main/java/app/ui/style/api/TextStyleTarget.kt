/*
 * Text styling calls for typeface, caps, color and size that a text view implements.
 */
package app.ui.style.api

import android.graphics.Typeface

interface TextStyleTarget {

    fun setTextTypeface(typeface: Typeface, style: Int)

    fun setTextAllCaps(allCaps: Boolean)

    fun setTextTextColor(color: Int)

    fun setTextTextSize(size: Float)
}
