/*
 * Floating action button that sets itself up from FloatingActionButton attributes when it is
 * built. It applies a background tint, an image resource and that image's tint, falling back to
 * colorPrimary, ico_search and white. It also registers a SizeOnPreDraw listener, passing this
 * view, the attribute array and 56 for both sizes.
 */
package com.zenmelin.boostuisdk.component.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.view.style.SizeOnPreDraw
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.base.button.FloatingActionButtonBase

class FloatingActionButton(
    context: Context ,
    attrs: AttributeSet?
) : FloatingActionButtonBase(context, attrs)
{

    init {
        typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.FloatingActionButton, 0, 0)

        try {
            // bg_color is read as a colour state list, and when it is missing colorPrimary is
            // wrapped as a single-colour list.
            typedArray.getColorStateList(R.styleable.FloatingActionButton_bg_color)?.run {
                ViewCompat.setBackgroundTintList(this@FloatingActionButton, this) }
                    ?: kotlin.run { ViewCompat.setBackgroundTintList(this@FloatingActionButton, ColorStateList.valueOf(ContextCompat.getColor(this@FloatingActionButton.context, R.color.colorPrimary))) }

            // The view tree observer calls this listener before each draw pass.
            viewTreeObserver.addOnPreDrawListener(SizeOnPreDraw(this, this, typedArray, 56,56))

            val imgResId = typedArray.getResourceId(R.styleable.FloatingActionButton_img_drawable,R.drawable.ico_search)
            setImageResource(imgResId)
            // getColor returns white when img_drawable_color is not set.
            val colorTind = typedArray.getColor(R.styleable.FloatingActionButton_img_drawable_color,ContextCompat.getColor(this.context,android.R.color.white))
            if ( Build.VERSION.SDK_INT>=21){
                // mutate() gives this drawable its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                drawable.mutate().setTint(colorTind)

            }else{
                drawable.setTint(Color.WHITE)
            }
        } finally { // don't forget this
            typedArray.recycle()
        }
    }

}
