/*
 * Time picker that recycles its attribute array during construction. Its time-change listener
 * setter only forwards to TimePicker's own, so listener behavior is unchanged.
 */
package app.ui.picker

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TimePicker
import com.zenmelin.boostuisdk.R

open class StyledTimePicker(
    context: Context, attrs: AttributeSet?
) : TimePicker(context, attrs) {

    var typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TimePicker, 0, 0)

    init {
        typedArray.recycle()
    }

    override fun setOnTimeChangedListener(onTimeChangedListener: OnTimeChangedListener?) {
        super.setOnTimeChangedListener(onTimeChangedListener)
    }
}
