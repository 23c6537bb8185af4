/*
 * Builds a vertically stacked, centered menu item with an image above a text, and sets both from
 * XML attributes. The init block reads the title, text color and image resource, recycles the
 * attributes, inflates the layout into this view and then takes the two children by index. The
 * public setters change those same two child views afterwards.
 */
package com.zenmelin.boostuisdk.component.drawermenu

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmelin.boostuisdk.R

class DrawerMenuView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0) {

    private lateinit var imageView: ImageView
    private lateinit var textView: TextView

    init {

        val attrs = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.DrawerMenuView,
            0, 0
        )

        val title = attrs.getString(R.styleable.DrawerMenuView_titleText)
        val textColor = attrs.getColorStateList(R.styleable.DrawerMenuView_textColor)
        // If img_src is absent, the ic_grey drawable is used instead, so the image view always
        // receives a resource.
        val image = attrs.getResourceId(R.styleable.DrawerMenuView_img_src, R.drawable.ic_grey)
        attrs.recycle()

        orientation = VERTICAL
        gravity = Gravity.CENTER

        val drawerMenu = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated views are added directly under this LinearLayout,
        // which is why they are fetched by child index below.
        drawerMenu.inflate(R.layout.system_drawer_menu, this, true)

        // system_drawer_menu must put an ImageView at index 0 and a TextView at index 1; otherwise
        // these casts throw a ClassCastException during construction.
        imageView = getChildAt(0) as ImageView
        textView = getChildAt(1) as TextView

        textView.text = title
        // Without a textColor attribute, the TextView keeps whatever color its layout gave it.
        if (textColor != null) textView.setTextColor(textColor)
        imageView.setImageResource(image)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    fun setImage(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setImageVisible(visible: Boolean) {
        // GONE removes the image from the layout, so the centered text stands alone instead of
        // leaving an empty gap.
        imageView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getText(): CharSequence {
        return textView.text
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }

    fun setTitleText(title: String) {
        textView.text = title
    }

}
