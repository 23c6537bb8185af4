/*
 * On each change, subscribes an OutletListMerger to the merchant outlets read from the database,
 * first removing the merger added on the previous change so only one stays attached.
 */
package f.a.h.h.transaction

import androidx.lifecycle.Observer
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.transaction.views.transaction.TransactionFragment

class FetchOutletsObserver(val fragment: TransactionFragment) : Observer<Boolean> {
    private var removePrevious: (() -> Unit)? = null

    override fun onChanged(it: Boolean) {
        val viewModel = fragment.viewModel
        removePrevious?.invoke()
        val outlets = DatabaseManager.getInstance(viewModel.context).fetchMerchantOutlet()
        val merger = OutletListMerger(viewModel, it)
        outlets.observe(viewModel.lifecycleOwner, merger)
        removePrevious = { outlets.removeObserver(merger) }
        // When the flag is false, the second pager page is removed if present and the pager
        // refreshed.
        if (!it) {
            if (fragment.viewPagerAdapter.fragments.size > 1) {
                fragment.viewPagerAdapter.fragments.removeAt(1)
            }
            fragment.viewPagerAdapter.notifyDataSetChanged()
        }
    }
}
