/*
 * Sets up a list view that stacks items in one vertical column with the library's divider drawable
 * between rows, reading the RecyclerView styleable into the inherited typedArray and recycling it
 * afterwards.
 */
package com.zenmelin.boostuisdk.component.list

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.recycler.StyledRecyclerView
import com.zenmelin.boostuisdk.R

class RecyclerView : StyledRecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RecyclerView, 0, 0)
        try {

            val layoutM = LinearLayoutManager(context)
            layoutManager = layoutM

            val mDividerItemDecoration = DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL
            )
            // The !! throws if the divider drawable resolves to null, and the finally block still
            // recycles typedArray.
            mDividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(context, R.drawable.list_divider)!!
            )
            addItemDecoration(mDividerItemDecoration)

        } finally {
            typedArray.recycle()
        }
    }
}
