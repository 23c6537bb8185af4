/*
 * Open styled button that sets up everything in init from Button attributes, step by step inside
 * one try block. It handles the text appearance through ViewStyler, the background drawable and
 * tint, and the text colour, size, all-caps and typeface. Each step has a library default:
 * btn_rounded_corner, colorPrimary, white, size_14dp and the overpass fonts. The attribute array
 * is recycled in finally.
 */
package com.zenmelin.boostuisdk.component.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.view.style.ViewStyler
import app.view.style.widget.StyledButton
import com.zenmelin.boostuisdk.R
import androidx.core.content.res.ResourcesCompat

open class PrimaryButton(
    context: Context ,
    attrs: AttributeSet?
) : StyledButton(context, attrs) {

    init {
        typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0)
        try {

            // -1 marks a missing textAppearance, so ViewStyler runs only when the attribute names
            // a resource.
            val style = typedArray.getResourceId(R.styleable.Button_android_textAppearance, -1)

            if (style != -1) {
                // The call receives the style, whether textColor was set in XML, overpass_bold and
                // the fontFamily index.
                ViewStyler(
                    this.context,
                    typedArray
                ).applyTextAppearance(
                    this,
                    style,
                    typedArray.hasValue(R.styleable.Button_android_textColor),
                    R.font.overpass_bold,
                    R.styleable.Button_android_fontFamily
                )
            }

            val defaultDrawable = R.drawable.btn_rounded_corner

            val drawable = typedArray.getDrawable(R.styleable.Button_android_background)
            if (drawable != null) {
                setBackgroundDrawable(drawable)

            } else {
                setBackgroundResource(typedArray.getInt(R.styleable.Button_android_background,defaultDrawable))

            }

            // When backgroundTint is absent, the tint falls back to colorPrimary as a
            // single-colour list.
            typedArray.getColorStateList(R.styleable.Button_android_backgroundTint)?.run {
                ViewCompat.setBackgroundTintList(this@PrimaryButton, this)
            } ?: kotlin.run { ViewCompat.setBackgroundTintList(this@PrimaryButton, ColorStateList.valueOf(ContextCompat.getColor(this@PrimaryButton.context, R.color.colorPrimary))) }


            // The text colour defaults to white when textColor is not set.
            setTextTextColor(typedArray.getColor(R.styleable.Button_android_textColor,ContextCompat.getColor(this.context,android.R.color.white)))

            // The dimension in pixels divided by density gives its dp number. For example, 28 px
            // at density 2 gives 14.
            val defaultTextSize=this.context.applicationContext.resources.getDimension(R.dimen.size_14dp)/this.context.resources.displayMetrics.density
            val textSize: Float = typedArray.getDimension(R.styleable.Button_android_textSize,defaultTextSize)
            // A size of exactly 14 is used as is; any other size is applied in pixels
            if(textSize == 14f ){
                setTextTextSize(textSize)
            }else{
                // Sizes from XML arrive in pixels, so COMPLEX_UNIT_PX applies them without scaling
                // them a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            val textAllCaps: Boolean =  typedArray.getBoolean(R.styleable.Button_android_textAllCaps,false)
            setTextAllCaps(textAllCaps)

            // overpass_regular is the fallback typeface whenever no family typeface is resolved.
            val typeFace: Typeface? = ResourcesCompat.getFont(this.context, R.font.overpass_regular)

            // Below API 26 the font family attribute is resolved here
            val familyTypeface: Typeface? = if (Build.VERSION.SDK_INT < 26) {
                val fontFamilyId = typedArray.getResourceId(R.styleable.Button_android_fontFamily, -1)
                // A fontFamily resource is loaded only when the attribute is set, and otherwise
                // overpass_regular is used.
                if (fontFamilyId != -1) ResourcesCompat.getFont(this.context, fontFamilyId) else typeFace
            } else {
                // From API 26 this stays null, so the branch below applies overpass_regular with
                // the textStyle.
                null
            }

            // The default of 0 is the normal style.
            val textStyle =  typedArray.getInt(R.styleable.Button_android_textStyle,0)
            if(familyTypeface !=null){
                setTextTypeface(familyTypeface,textStyle)
            }else
            {
                setTextTypeface(typeFace!!,textStyle)

            }

            val wcFlag = typedArray.getBoolean(R.styleable.Button_android_layout_height,false)
        } finally { // don't forget this
            typedArray.recycle()
        }

    }

}
