/*
 * RecyclerView that obtains its styled attributes and recycles them at once in init, leaving
 * behavior to the parent class.
 */
package app.ui.recycler

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zenmelin.boostuisdk.R

open class StyledRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    var typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RecyclerView, 0, 0)

    init {
        typedArray.recycle()
    }
}
