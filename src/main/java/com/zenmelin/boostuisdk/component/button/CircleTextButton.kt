/*
 * Styled button that sets itself up from Button attributes when it is built. It applies a
 * background drawable with a rounded default, a background tint with a colorPrimary fallback,
 * white text, the all-caps flag and a top icon with a fallback drawable. The attribute array is
 * recycled in finally.
 */
package com.zenmelin.boostuisdk.component.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.view.style.widget.StyledButton
import com.zenmelin.boostuisdk.R

class CircleTextButton(
    context: Context ,
    attrs: AttributeSet?
) : StyledButton(context, attrs) {

    init {
        typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0)

        try {
            val default = R.drawable.btn_rounded

            val drawable = typedArray.getDrawable(R.styleable.Button_android_background)
            if (drawable != null) {
                // A background drawable given in XML takes priority over the default resource.
                setBackgroundDrawable(drawable)

            } else {
                setBackgroundResource(typedArray.getInt(R.styleable.Button_android_background,default))

            }

            // getColorStateList returns null when backgroundTint is absent, so the elvis branch
            // applies colorPrimary as a one-state list.
            typedArray.getColorStateList(R.styleable.Button_android_backgroundTint)?.run {
                ViewCompat.setBackgroundTintList(this@CircleTextButton, this) }
                    ?: kotlin.run { ViewCompat.setBackgroundTintList(this@CircleTextButton, ColorStateList.valueOf(ContextCompat.getColor(this@CircleTextButton.context, R.color.colorPrimary))) }

            // The text colour is always white here and is not read from attributes.
            setTextColor(ContextCompat.getColor(this.context,android.R.color.white))
            val textAllCaps: Boolean =  typedArray.getBoolean(R.styleable.Button_android_textAllCaps,false)
            setTextAllCaps(textAllCaps)
            val icon: Drawable? =  typedArray.getDrawable(R.styleable.Button_icon)
            if(icon!= null){
                // The icon goes in the top slot, so it is drawn above the text at its intrinsic
                // size.
                setCompoundDrawablesWithIntrinsicBounds(null,icon,null,null)
            }else{
                setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.white,0,0)
            }

        } finally { // don't forget this
            typedArray.recycle()
        }

    }
}
