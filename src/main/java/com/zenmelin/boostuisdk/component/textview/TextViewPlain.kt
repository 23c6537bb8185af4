/*
 * Styles a plain text view from the TextView styleable, applying an optional text appearance with
 * overpass_bold as the default font, G100 text color unless one is given, and all caps only when
 * requested. A later call to setChangeTextColorBasedOnCase replaces the color to match a payment
 * status string.
 */
package com.zenmelin.boostuisdk.component.textview

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.view.style.ViewStyler
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.base.textview.TextViewBase

class TextViewPlain : TextViewBase {

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {

        typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TextView, 0, 0)
        try {

            // -1 means no appearance attribute was given, and ViewStyler is then skipped.
            var appearanceResId =
                typedArray.getResourceId(R.styleable.TextView_android_textAppearance, -1)
            if (appearanceResId != -1) {
                ViewStyler(context, typedArray).applyTextAppearance(
                    this,
                    appearanceResId,
                    typedArray.hasValue(R.styleable.TextView_android_textColor),
                    defaultFontId = R.font.overpass_bold,
                    fontIndex = R.styleable.TextView_android_fontFamily
                )
            }
            // This runs after the appearance step, so the textColor attribute, or G100 when it is
            // absent, sets the color.
            setTextTextColor(
                typedArray.getColor(
                    R.styleable.TextView_android_textColor,
                    ContextCompat.getColor(context, R.color.G100)
                )
            )

            // textAllCaps defaults to false, so caps are applied only when the layout asks for
            // them.
            val allCaps =
                typedArray.getBoolean(
                    R.styleable.TextView_android_textAllCaps,
                    false
                )
            setTextAllCaps(allCaps)

        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Picks the text color by an exact, case-sensitive match on type: MADE_PAYMENT gives G50,
     * PENDING_PAYMENT gives yellow, and the voided and received values plus any other string give
     * green. For example, "pending_payment" in lower case matches nothing and ends up green.
     */
    fun setChangeTextColorBasedOnCase(type: String) {

        if (type == "VOIDED_PAYMENT") {
            setTextTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorGreen
                )
            )
        } else if (type == "VOIDED_COMPLETED") {
            setTextTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorGreen
                )
            )
        } else if (type == "RECEIVED_PAYMENT") {
            setTextTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorGreen
                )
            )
        } else if (type == "MADE_PAYMENT") {
            setTextTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.G50
                )
            )
        } else if (type == "PENDING_PAYMENT") {
            setTextTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorYellow
                )
            )
        }else{
            setTextTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorGreen
                )
            )
        }

    }

}
