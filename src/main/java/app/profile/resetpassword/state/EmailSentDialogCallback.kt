/*
 * Handles a selection in the email-sent drawer. It closes the dialog held in the shared reference,
 * then sends a local broadcast with the action UNAUTHORIZED through the fragment's context.
 */
package app.profile.resetpassword.state

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.calendar.drawer.DrawerItemPanel
import app.ui.dialog.BottomSheetDrawerDialog
import com.zenmelin.profile.views.resetpassword.ResetPasswordFragment
import kotlin.jvm.internal.Ref

class EmailSentDialogCallback(
    private val fragment: ResetPasswordFragment,
    private val dialog: Ref.ObjectRef<BottomSheetDrawerDialog?>
) : DrawerItemPanel.ItemSelectListener {
    override fun onSelect(item: String) {
        // The reference must be filled before a selection arrives, or the non-null assertion
        // throws.
        dialog.element!!.dismiss()
        fragment.requireContext().let { context ->
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("UNAUTHORIZED"))
        }
    }
}
