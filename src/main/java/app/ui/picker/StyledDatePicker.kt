/*
 * Date picker that recycles its attribute array straight away and always shows spinners with the
 * calendar hidden. SEPARATOR_COLOR is resolved from the primary color resource once per instance,
 * at construction.
 */
package app.ui.picker

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.DatePicker
import com.zenmelin.boostuisdk.R

open class StyledDatePicker(
    context: Context,
    attrs: AttributeSet?
) : DatePicker(context, attrs) {

    val SEPARATOR_COLOR: Int =
        androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary)
    var mSeparatorColor = 0
    var typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.DatePicker, 0, 0)

    init {
        try {
            this.setSpinnersShown(true)
            this.calendarViewShown = false
        } finally {
            typedArray.recycle()
        }
    }
}
