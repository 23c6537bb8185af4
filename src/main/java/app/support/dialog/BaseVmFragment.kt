/*
 * Provides a fragment base class that adds a progress dialog, ready-made bottom-sheet and overlay
 * dialogs, and a share helper on top of BaseFragment. The progress dialog is built in onCreate and
 * dismissed in onDestroyView, so showProgress and hideProgress depend on onCreate having run
 * first. Each helper dialog is built on demand. Its listener closes it through a local variable
 * declared before construction, so the listener can refer to the dialog it is passed to.
 */
package app.support.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.base.BaseFragment
import app.ui.dialog.BottomSheetDrawerDialog
import app.ui.dialog.LowConnectivityDialog
import app.calendar.drawer.ProgressDialog
import app.calendar.drawer.SearchPanel.SearchPanelListener
import app.calendar.drawer.DrawerItemPanel.ItemSelectListener
import app.calendar.drawer.OverlayView.OverlayListener
import galvetro.ItemListModel
import com.zenmelin.base.viewmodel.BaseViewModel
import com.zenmelin.core.R
import kotlin.reflect.KClass
import util.ui.runOnUiThread

abstract class BaseVmFragment<B : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes contentLayoutId: Int,
    viewModelClass: KClass<VM>
) : BaseFragment<B, VM>(contentLayoutId, viewModelClass) {

    /**
     * Recreated on every onCreate, and dismissed in onDestroyView if it is still showing.
     */
    private lateinit var progressDialog: ProgressDialog

    fun hideProgress() {
        try {
            runOnUiThread {
                // Dismisses while the dialog is showing and either the host activity is not
                // finishing or the fragment is still added.
                if (progressDialog.showing && activity?.isFinishing == false) {
                    progressDialog.dismiss()
                }
                if (progressDialog.showing && isAdded) progressDialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showProgress() {
        try {
            // Returns early when the dialog is already up on an added fragment, so repeated calls
            // do not queue extra show() requests.
            if (progressDialog.showing && isAdded) return
            runOnUiThread { progressDialog.show() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext() needs an attached fragment, which holds in onCreate; the dialog can be
        // closed by back or by an outside tap.
        progressDialog = ProgressDialog(requireContext())
        progressDialog.setCanceledOnTouchOutside(true)
        progressDialog.setCancelable(true)
    }

    override fun onDestroyView() {
        // Dismissed before super.onDestroyView so the dialog does not outlive the view; listeners
        // are unbound only after that.
        if (progressDialog.showing) progressDialog.dismiss()
        super.onDestroyView()
        unbindListeners()
    }

    fun showNoApplicationFoundDialog() {
        val model = ItemListModel(
            getString(R.string.error),
            getString(R.string.no_application_found),
            getString(R.string.not_exist),
            null
        )

        // Declared before construction so the listener below can close the very dialog it is
        // handed to.
        lateinit var noApplicationFoundDrawerDialog: BottomSheetDrawerDialog

        noApplicationFoundDrawerDialog = BottomSheetDrawerDialog(requireContext(), object : ItemSelectListener {

            // Any selection only closes the sheet; the selected value is not used.
            override fun onSelect(enum: String) {
                noApplicationFoundDrawerDialog.dismiss()
                noApplicationFoundDrawerDialog.cancel()
            }
        }, "TYPE_ROUNDED_BUTTON_DRAWER", model)

        noApplicationFoundDrawerDialog.show()
    }

    fun showTransparentDialog() {
        // Nullable var rather than lateinit, for the same reason: the listener needs the dialog
        // before its constructor returns.
        var lowConnectivityDialog: LowConnectivityDialog? = null
        lowConnectivityDialog = LowConnectivityDialog(requireContext(), object : OverlayListener {
            override fun onCancel() {
                lowConnectivityDialog?.cancel()
                lowConnectivityDialog?.dismiss()
            }

            override fun onConfirm() {
                lowConnectivityDialog?.dismiss()
                lowConnectivityDialog?.cancel()
            }
        })
        // Replaces the window's default background with a transparent one, leaving only the
        // dialog's own layout visible.
        lowConnectivityDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        lowConnectivityDialog.show()
    }

    /**
     * Closing the sheet reports onComplete, while picking an entry reports onFailure with the item
     * and its index. In both cases the sheet is dismissed first.
     */
    fun showOutletPicker(callback: ActionCallback?, items: ArrayList<String>?) {
        val model = ItemListModel(
            "",
            getString(R.string.select_outlet),
            getString(R.string.please_select_outlet),
            items
        )

        lateinit var drawerSelection: BottomSheetDrawerDialog

        drawerSelection = BottomSheetDrawerDialog(requireContext(), object : SearchPanelListener {

            override fun onDismiss() {
                drawerSelection.dismiss()
                drawerSelection.cancel()
                callback?.onComplete()
            }

            override fun onItemClicked(item: String, index: Int) {
                drawerSelection.dismiss()
                drawerSelection.cancel()
                callback?.onFailure(item, index)
            }

        }, "TYPE_WITH_PICKER_STRING_DRAWER", model)

        drawerSelection.show()

    }

    fun shareIntent(intent: Intent) {
        // A null result means no installed app handles the intent, so the error sheet replaces the
        // chooser.
        if (intent.resolveActivity(requireContext().packageManager) != null) { //check app installed or not
            startActivity(Intent.createChooser(intent, context?.getString(R.string.share_to)))
        } else {
            showNoApplicationFoundDialog()
        }
    }
}
