/*
 * Shows one password rule as a horizontal row of an icon and a text. A met rule shows a green tick
 * with green text, and an unmet rule shows a red cross with accent text. The constructor inflates
 * the row and fills the text from the requirementText attribute, and setIsValid switches the icon
 * and color later.
 */
package com.zenmelin.boostuisdk.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenmelin.boostuisdk.R
import com.zenmelin.boostuisdk.component.imageview.ImageView
import com.zenmelin.boostuisdk.component.textview.TextViewPlain

class PasswordRequirementHint : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // attachToRoot true adds the inflated children straight into this layout, so findViewById
        // below finds them.
        LayoutInflater.from(context).inflate(R.layout.boost_password_requirement_hint, this, true)
        orientation = HORIZONTAL
        // Without attributes, the text, icon and color are left as the layout defines them.
        if (null != attrs) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.PasswordRequirementHintView, 0, 0
            )

            // When no requirementText is given, the app_name string is shown instead.
            val title = resources.getText(
                attributes.getResourceId(
                    R.styleable.PasswordRequirementHintView_requirementText,
                    R.string.app_name
                )
            )


            val item_desc: TextView = findViewById(R.id.tv_require_hint)
            item_desc.text = title
            // A secondary constructor body runs after property initializers, so mIsValid is false
            // here and a hint built with attributes starts with the red cross.
            if (mIsValid) {
                findViewById<ImageView>(R.id.iv_icon)
                    .setImageResource(R.drawable.icon_green_tick)
                findViewById<TextViewPlain>(R.id.tv_require_hint)
                    .setTextColor(ContextCompat.getColor(context, R.color.colorGreen))
            } else {
                findViewById<ImageView>(R.id.iv_icon)
                    .setImageResource(R.drawable.icon_red_cross)
                findViewById<TextViewPlain>(R.id.tv_require_hint)
                    .setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
            attributes.recycle()
        }
    }

    var mIsValid = false

    /**
     * Stores the flag and swaps the icon and color, then calls invalidate and requestLayout so the
     * row redraws and re-measures.
     */
    fun setIsValid(valid: Boolean) {
        mIsValid = valid
        if (valid) {
            findViewById<ImageView>(R.id.iv_icon)
                .setImageResource(R.drawable.icon_green_tick)
            findViewById<TextViewPlain>(R.id.tv_require_hint)
                .setTextColor(ContextCompat.getColor(context, R.color.colorGreen))
        } else {
            findViewById<ImageView>(R.id.iv_icon)
                .setImageResource(R.drawable.icon_red_cross)
            findViewById<TextViewPlain>(R.id.tv_require_hint)
                .setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        }
        invalidate()
        requestLayout()
    }
}
