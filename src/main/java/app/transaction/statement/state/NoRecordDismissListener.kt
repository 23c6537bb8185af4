/*
 * Closes the drawer held in the Ref whenever any item is selected, ignoring which one. Nothing
 * happens if the Ref is still empty.
 */
package app.transaction.statement.state

import app.calendar.drawer.DrawerItemPanel
import app.ui.dialog.BottomSheetDrawerDialog
import kotlin.jvm.internal.Ref

class NoRecordDismissListener(
    private val drawerRef: Ref.ObjectRef<BottomSheetDrawerDialog?>
) : DrawerItemPanel.ItemSelectListener {

    override fun onSelect(enum: String) {
        drawerRef.element?.dismiss()
    }
}
