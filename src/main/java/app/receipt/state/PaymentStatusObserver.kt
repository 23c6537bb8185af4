/*
 * Hands each ReceiptState delivered to this observer to PaymentStatusActivity.handleEvent,
 * together with the bound activity.
 */
package app.receipt.state

import com.zenmelin.walletmodule.receipt.PaymentStatusActivity

class PaymentStatusObserver(
    val activity: PaymentStatusActivity
) : androidx.lifecycle.Observer<ReceiptState> {

    override fun onChanged(event: ReceiptState) {
        PaymentStatusActivity.handleEvent(activity, event)
    }
}
