/*
 * Bottom sheet dialog without a title, whose window resizes for the keyboard and which opens fully
 * expanded via BottomSheetExpander. Construction inflates a container layout, keeps it in
 * dialogLayout for subclasses, and sets it as content.
 */
package app.ui.sheet

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import com.zenmelin.boostuisdk.R
import com.google.android.material.bottomsheet.BottomSheetDialog

open class DrawerDialog(
    context: Context,
    themeResId: Int
) : BottomSheetDialog(context, themeResId) {

    protected lateinit var dialogLayout: View

    init {
        super.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.getWindow()
        super.getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.setOnShowListener(BottomSheetExpander(this))

        val layoutView = layoutInflater.inflate(R.layout.boost_drawer_container, null)
        dialogLayout = layoutView
        // The container has to be a LinearLayout, otherwise the cast fails here
        layoutView.findViewById<View>(R.id.container_window) as LinearLayout
        super.setContentView(layoutView)
    }

    override fun setContentView(layoutResID: Int) {
        // Inflating with a null parent drops the root's layout_ parameters. Both overrides end in
        // the two-argument setContentView with null params.
        setContentView(layoutInflater.inflate(layoutResID, null), null)
    }


    override fun setContentView(view: View) {
        setContentView(view, null)
    }
}
