/*
 * Show listener that expands the dialog's Material bottom sheet to full height as soon as
 * DrawerDialog is shown.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetExpander(private val dialog: DrawerDialog) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // Throws if the dialog has no design_bottom_sheet view.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
