/*
 * Picker callback that applies the outlet title at the chosen position; the choice arrives through
 * onFailure, while onComplete does nothing.
 */
package f.a.h.h.transaction

import app.support.dialog.ActionCallback
import com.zenmelin.transaction.views.transaction.TransactionFragment

class OutletPickerListener(val fragment: TransactionFragment) : ActionCallback {
    override fun onComplete() {
        // Empty implementation
    }

    override fun onFailure(value: String, position: Int) {
        fragment.binding.setOutletName(fragment.tabTitles[position])
        fragment.selectedOutletName = fragment.tabTitles[position]
        // The wallet is reloaded only while isLoading is false, which TransactionTabListener sets
        // on tab 0; selectOutlet runs either way.
        if (!fragment.isLoading) {
            fragment.viewModel.selectedOutletName = fragment.tabTitles[position]
            fragment.viewModel.loadOutletWallet(fragment.tabTitles[position])
        }
        fragment.viewModel.selectOutlet(fragment.tabTitles[position])
    }
}
