/*
 * Closes the dialog held in the shared reference whenever any drawer item is picked, so the
 * reference must be filled first.
 */
package app.profile.editprofile

import app.calendar.drawer.DrawerItemPanel
import app.ui.dialog.BottomSheetDrawerDialog
import kotlin.jvm.internal.Ref

internal class UpdateProfileDrawerCallback(
    private val drawerDialog: Ref.ObjectRef<BottomSheetDrawerDialog?>
) : DrawerItemPanel.ItemSelectListener {

    override fun onSelect(str: String) {
        drawerDialog.element!!.dismiss()
    }
}
