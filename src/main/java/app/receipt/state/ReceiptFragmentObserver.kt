/*
 * Passes each observed ReceiptState, along with the bound fragment, to
 * ReceiptFragment.handleUiState.
 */
package app.receipt.state

import com.zenmelin.walletmodule.receipt.ReceiptFragment

class ReceiptFragmentObserver(
    val fragment: ReceiptFragment
) : androidx.lifecycle.Observer<ReceiptState> {

    override fun onChanged(state: ReceiptState) {
        ReceiptFragment.handleUiState(fragment, state)
    }
}
