/*
 * Styles a text view as a small all-caps badge with its text appearance and font, a background
 * that falls back to a rounded-corner drawable, white text by default, fixed padding and a
 * pre-draw sizing listener. Every setting is made once in the init block, which reads attributes
 * from the TextView styleable and recycles them at the end.
 */
package com.zenmelin.boostuisdk.component.textview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import app.view.style.SizeOnPreDraw
import app.view.style.ViewStyler
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.base.textview.TextViewBase

/**
 * android:textAppearance applies font and text size
 * android:textColor applies text color
 */
class BadgeView(context: Context, attrs: AttributeSet?) :
    TextViewBase(context, attrs) {


    init {

        typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.TextView, 0, 0
        )
        try {
            // -1 marks an unset appearance attribute, so only a real resource id reaches
            // ViewStyler, with overpass_bold as the default font.
            val appearanceResId =
                typedArray.getResourceId(R.styleable.TextView_android_textAppearance, -1)
            if (appearanceResId != -1) {
                ViewStyler(context, typedArray).applyTextAppearance(
                    this,
                    appearanceResId,
                    typedArray.hasValue(R.styleable.TextView_android_textColor),
                    R.font.overpass_bold,
                    R.styleable.TextView_android_fontFamily
                )
            }

            // set background
            val backgroundDrawableResId = R.drawable.tv_rounded_corner
            val drawable = typedArray.getDrawable(R.styleable.TextView_android_background)
            if (drawable != null) {
                setBackgroundDrawable(drawable)
            } else {
                // No background attribute is set on this path, so getInt returns its default and
                // the rounded-corner drawable is used.
                setBackgroundResource(
                    typedArray.getInt(
                        R.styleable.TextView_android_background,
                        backgroundDrawableResId
                    )
                )
            }

            // set font size
            var textSize =
                typedArray.getDimension(
                    R.styleable.TextView_android_textSize,
                    context.applicationContext.resources.getDimension(R.dimen.size_14dp) / context.resources.displayMetrics.density
                )

            // a size of exactly 14 is used as is, any other is divided by the system density
            if (textSize == 14f) {
                setTextTextSize(textSize)
            } else {
                // For example, a 14sp attribute at density 2 reads as 28 px and divides back to
                // 14.
                textSize /= Resources.getSystem().displayMetrics.density
                setTextTextSize(textSize)
            }

            setTextTextColor(
                typedArray.getColor(
                    R.styleable.TextView_android_textColor,
                    ContextCompat.getColor(context, android.R.color.white)
                )
            )

            // This call runs after the attribute-based size above, so the size_12dp dimension
            // divided by density is the size left on the badge.
            setTextTextSize(
                context.applicationContext.resources.getDimension(R.dimen.size_12dp) / context.resources.displayMetrics.density
            )


            // The padding is given in raw pixels, so the badge's inner spacing does not scale with
            // screen density.
            setPadding(20, 10, 20, 10)

            val viewTreeObserver: ViewTreeObserver = viewTreeObserver
            viewTreeObserver.addOnPreDrawListener(
                SizeOnPreDraw(
                    this,
                    this,
                    typedArray,
                    -2,
                    -2
                )
            )
            // All caps is always on, and no attribute turns it off.
            setTextAllCaps(true)
        } finally {
            typedArray.recycle()
        }
    }
}
