/*
 * A drawer item listener that, on any selection, ignores the item text. It dismisses the dialog
 * held in the shared object reference and then finishes the fragment's activity. The reference
 * must hold a dialog by then, or the !! throws.
 */
package f.a.e.i.forgotpassword

import app.ui.dialog.BottomSheetDrawerDialog
import app.calendar.drawer.DrawerItemPanel
import com.zenmelin.merchant.view.forgotpassword.ForgotPasswordFragment
import kotlin.jvm.internal.Ref

class ForgotPasswordDrawerListener(
    val fragment: ForgotPasswordFragment,
    private val drawer: Ref.ObjectRef<BottomSheetDrawerDialog?>
) : DrawerItemPanel.ItemSelectListener {

    override fun onSelect(item: String) {
        drawer.element!!.dismiss()
        fragment.requireActivity().finish()
    }
}
