/*
 * Rebuilds the fragment's tabTitles from the named outlets and, unless a custom date range is set,
 * selects the first title in the fragment, the view model and the binding.
 */
package f.a.h.h.transaction

import androidx.lifecycle.Observer
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.transaction.views.transaction.TransactionFragment

class OutletsObserver(val fragment: TransactionFragment) : Observer<List<Outlet>?> {
    override fun onChanged(it: List<Outlet>?) {
        // Titles are cleared first, so a null or empty list leaves no titles and selects nothing.
        fragment.tabTitles.clear()
        it?.let {
            if (it.isNotEmpty()) {
                // The picker arrow is only wired when there is more than one outlet to choose
                // from.
                if (it.size > 1) {
                    fragment.binding.statementRecordHistory.arrowView.setOnClickListener(ShowOutletPickerClickListener(this@OutletsObserver))
                }
                it.forEach {
                    it.name?.let { it1 ->
                        fragment.tabTitles.add(it1)
                    }
                }

                if (fragment.tabTitles.isNotEmpty() && !fragment.isCustomDate) {
                    fragment.viewModel.selectedOutletName = fragment.tabTitles[0]
                    fragment.selectedOutletName = fragment.tabTitles[0]
                    fragment.viewModel.selectOutlet(fragment.tabTitles[0])
                    fragment.viewModel.loadOutletWallet(fragment.tabTitles[0])
                    fragment.binding.setOutletName(fragment.tabTitles[0])
                }
            }
        }
    }
}
