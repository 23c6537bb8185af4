/*
 * Handles a selection in the success drawer. It dismisses the dialog from the shared reference,
 * which must already be set, then finishes the hosting activity.
 */
package app.profile.resetpassword.state

import app.calendar.drawer.DrawerItemPanel
import app.ui.dialog.BottomSheetDrawerDialog
import com.zenmelin.profile.views.resetpassword.ResetPasswordFragment
import kotlin.jvm.internal.Ref

class ResetPasswordSuccessDialogCallback(
    private val fragment: ResetPasswordFragment,
    private val dialogRef: Ref.ObjectRef<BottomSheetDrawerDialog?>
) : DrawerItemPanel.ItemSelectListener {
    override fun onSelect(item: String) {
        dialogRef.element!!.dismiss()
        fragment.requireActivity().finish()
    }
}
