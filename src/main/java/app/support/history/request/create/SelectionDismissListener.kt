/*
 * Dismisses the bottom-sheet dialog held in the Ref.ObjectRef when any drawer item is selected,
 * ignoring which item it was; the ref's element must be set before a selection arrives.
 */
package app.support.history.request.create

import app.ui.dialog.BottomSheetDrawerDialog
import app.calendar.drawer.DrawerItemPanel
import kotlin.jvm.internal.Ref

class SelectionDismissListener(private val dialogHolder: Ref.ObjectRef<BottomSheetDrawerDialog>) :
    DrawerItemPanel.ItemSelectListener {
    override fun onSelect(item: String) {
        dialogHolder.element.dismiss()
    }

}
