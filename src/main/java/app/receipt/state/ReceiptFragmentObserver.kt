package app.receipt.state

import com.zenmelin.walletmodule.receipt.ReceiptFragment

class ReceiptFragmentObserver(
    val fragment: ReceiptFragment
) : u.p.u_2<ReceiptState> {

    /**
     * Hands each state to the fragment's handleUiState without filtering it.
     */
    override fun onChanged(state: ReceiptState) {
        ReceiptFragment.handleUiState(fragment, state)
    }
}
