package f.a.h.h.transaction

import androidx.lifecycle.Observer
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.transaction.views.transaction.TransactionFragment

class FetchOutletsObserver(val fragment: TransactionFragment) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        val viewModel = fragment.viewModel
        DatabaseManager.getInstance(viewModel.context).fetchMerchantOutlet()
            .observe(viewModel.lifecycleOwner, OutletListMerger(viewModel, it))
        if (!it) {
            // Removes the second page only when it exists, so repeated false values never throw.
            if (fragment.viewPagerAdapter.fragments.size > 1) {
                fragment.viewPagerAdapter.fragments.removeAt(1)
            }
            fragment.viewPagerAdapter.notifyDataSetChanged()
        }
    }
}
