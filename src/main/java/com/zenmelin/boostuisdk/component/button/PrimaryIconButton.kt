/*
 * Builds an outlined, pill-shaped MaterialButton with its icon placed after the text, and does all
 * of its setup in the constructor from the Button styleable attributes. The constructor fixes the
 * stroke, corner, tint, font and size values. It takes the icon from the icon attribute, or a grey
 * drawable when that attribute is absent. It then registers a SizeOnPreDraw listener, passing this
 * view and the attribute array. Of the two overrides that take a TypedArray, applyAttributesOnly
 * sets the width through ViewStyler and applyAttributes sets the height. Enabling or disabling the
 * button switches its opacity.
 */
package com.zenmelin.boostuisdk.component.button

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.view.style.SizeOnPreDraw
import app.view.style.ViewStyler
import app.ui.style.api.StyleAttributeSink
import app.ui.style.api.TextStyleTarget
import com.zenmelin.boostuisdk.R
import com.google.android.material.button.MaterialButton

/**
 * A custom button facilitates the [PrimaryIconButton] appearance and features in XML
 */
open class PrimaryIconButton : MaterialButton, TextStyleTarget, StyleAttributeSink {

    /**
     * Assigned in the constructor and recycled in that constructor's finally block, so after
     * construction it refers to a recycled array.
     */
    lateinit var typedArray: TypedArray

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0)

        try {

            //override default value from material design
            strokeColor = ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorPrimary))
            // Corner radius and stroke width are given here in raw pixels, so they do not scale
            // with screen density.
            cornerRadius = 100
            strokeWidth = 2
            // A null tint leaves the icon drawable in its own colors.
            iconTint = null
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorPrimary))
            applyIconPadding()
            // getResourceId returns -1 when the icon attribute is missing, and that case selects
            // the grey drawable.
            icon = if (typedArray.getResourceId(R.styleable.Button_icon, -1) != -1) {
                this.context.resources.getDrawable(typedArray.getResourceId(R.styleable.Button_icon, -1))
            } else {
                this.context.resources.getDrawable(R.drawable.grey)
            }
            // Style 0 is the normal, non-bold, non-italic style.
            setTypeface(ResourcesCompat.getFont(this.context,R.font.overpass_regular),0)
            // Goes through the override below, which calls setTextSize(float), so the 14 is read
            // as scaled pixels.
            setTextTextSize(14f)
            viewTreeObserver.addOnPreDrawListener(
                SizeOnPreDraw(
                    this,
                    this,
                    typedArray,
                    60,
                    -1
                )
            )
        } finally {
            typedArray.recycle()
        }

    }

    /**
     * Despite the name, this uses attrs and defaultWidth only to set the width. The height is
     * handled by applyAttributes.
     */
    override fun applyAttributesOnly(attrs: TypedArray, defaultWidth: Int) {
        val styler = ViewStyler(context, attrs)
        styler.applyWidth(this, defaultWidth)
    }


    override fun applyAttributes(attrs: TypedArray, defaultHeight: Int) {
        val styler = ViewStyler(context, attrs)
        styler.applyHeight(this, defaultHeight)
    }

    override fun setTextTextColor(@ColorInt textColor: Int) {
    }

    override fun setTextTextSize(textSize: Float) {
          setTextSize(textSize)
    }

    override fun setTextTypeface(typeface: Typeface, textStyle: Int) {
    }

    /**
     * The argument is ignored, so all-caps is always switched off.
     */
    override fun setTextAllCaps(allCaps: Boolean) {
        setAllCaps(false)
    }


    /**
     * The icon sits after the text. The pixel value from getDimension is used as it is.
     * For example, 15 px at 480 dpi stays 15 px.
     */
    fun applyIconPadding() {
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
        // getDimension returns a float in pixels and toInt drops the fraction, so 7.5 px becomes
        // 7.
        iconPadding = context.resources.run {
            getDimension(R.dimen.size_5dp).toInt()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Every call sets the alpha explicitly, so re-enabling a button restores full opacity
        // after it was dimmed to half.
        if(!enabled){
            alpha = .5f
        }else{
            alpha = 1f
        }
    }

}
