/*
 * When enabled, this takes over the default back navigation and instead finishes the activity that
 * hosts the receipt fragment.
 */
package app.receipt.state

import com.zenmelin.walletmodule.receipt.ReceiptFragment

class ReceiptBackCallback(
    val fragment: ReceiptFragment,
    enabled: Boolean
) : androidx.activity.OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        fragment.requireActivity().finish()
    }
}
