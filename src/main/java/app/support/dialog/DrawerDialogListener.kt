/*
 * Drawer item listener that dismisses and then cancels the dialog in its holder on any selection,
 * ignoring the selected value; the holder must already be filled.
 */
package app.support.dialog

import app.calendar.drawer.DrawerItemPanel
import app.ui.dialog.BottomSheetDrawerDialog
import kotlin.jvm.internal.Ref

class DrawerDialogListener(val dialogRef: Ref.ObjectRef<BottomSheetDrawerDialog?>) :
    DrawerItemPanel.ItemSelectListener {
    override fun onSelect(selected: String) {
        dialogRef.element!!.dismiss()
        dialogRef.element!!.cancel()
    }

}
