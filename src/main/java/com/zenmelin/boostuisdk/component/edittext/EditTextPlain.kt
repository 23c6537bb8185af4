/*
 * Styles an EditText from XML with an optional text appearance, a typeface that falls back to the
 * bundled overpass_bold font, a background tint that defaults to the G50 color, and a focus
 * listener. Every attribute read goes through the inherited typedArray, which is assigned first in
 * init. The later steps depend on that assignment.
 */
package com.zenmelin.boostuisdk.component.edittext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.ui.focus.EditTextFocusListener
import app.view.style.ViewStyler
import app.ui.edit.StyledEditText
import com.zenmelin.boostuisdk.R
import androidx.core.content.res.ResourcesCompat

/**
 * This class holds the style for typical simple EditText in the design.
 */
class EditTextPlain(context: Context, attrs: AttributeSet?): StyledEditText(context, attrs) {

    init {
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditText, 0, 0)

        // Applies the textAppearance attribute when it is set
        val textAppearance = typedArray.getResourceId(R.styleable.EditText_android_textAppearance, -1)
        // getResourceId returns -1 when textAppearance is unset, so this block runs only when the
        // attribute names a resource.
        if (textAppearance != -1) {
            val viewStyler = ViewStyler(context, typedArray)
            // Passes ViewStyler a flag for whether an explicit android:textColor was given,
            // together with a fallback font and the fontFamily index.
            viewStyler.applyTextAppearance(this, textAppearance,
                typedArray.hasValue(R.styleable.EditText_android_textColor),
                R.font.overpass_bold,
                R.styleable.EditText_android_fontFamily
            )
        }

        val defaultTypeface = ResourcesCompat.getFont(context, R.font.overpass_bold)
        val edittextTypeface: android.graphics.Typeface?
        if (Build.VERSION.SDK_INT < 26) {
            val fontFamyId = typedArray.getResourceId(R.styleable.EditText_android_fontFamily, -1)
            if (fontFamyId != -1) {
                edittextTypeface = ResourcesCompat.getFont(context, fontFamyId)
            } else {
                edittextTypeface = defaultTypeface // Sets the default font
            }
        } else {
            edittextTypeface = null
        }
        // textStyle falls back to Typeface.NORMAL when unset and is passed along with whichever
        // typeface was chosen.
        val styleId = typedArray.getInt(R.styleable.EditText_android_textStyle, Typeface.NORMAL)
        if (edittextTypeface != null) {
            setTextTypeface(edittextTypeface, styleId)
        } else {
            // This branch runs on API 26 and later, or when loading fontFamily returned null. The
            // !! throws if overpass_bold itself could not be loaded.
            setTextTypeface(defaultTypeface!!, styleId)
        }

        val backgroundTint = typedArray.getColorStateList(R.styleable.EditText_android_backgroundTint)
        if (backgroundTint != null) {
            ViewCompat.setBackgroundTintList(this, backgroundTint)
        } else {
            // With no backgroundTint set, the tint becomes a single-color list of G50 that is used
            // for every state.
            val customizeBackgroundTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.G50))
            ViewCompat.setBackgroundTintList(this, customizeBackgroundTint)
        }

        // Sets a listener to handle focus changes
        onFocusChangeListener = EditTextFocusListener(this)
    }
}
