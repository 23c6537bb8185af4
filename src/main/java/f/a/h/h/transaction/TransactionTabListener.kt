/*
 * Switches the transaction screen between its two tabs: tab 0 reloads the selected outlet's wallet
 * and collapses the statement area, tab 1 loads settlements and expands it. isLoading doubles as
 * the expanded flag bound into the layout and is read by OutletPickerListener to decide whether a
 * picker choice reloads the wallet. Other positions and a null tab do nothing.
 */
package f.a.h.h.transaction

import android.view.View
import com.zenmelin.transaction.R
import com.zenmelin.transaction.views.transaction.TransactionFragment
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.transaction_fragment.findCachedViewById

class TransactionTabListener(val fragment: TransactionFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> {
                fragment.viewModel.loadOutletWallet(fragment.selectedOutletName)
                fragment.isLoading = false
                fragment.binding.setExpanded(fragment.isLoading)
                fragment.findCachedViewById(R.id.iv_expand).visibility = View.GONE
                fragment.findCachedViewById(R.id.ly_statement_total_record_history).visibility = View.GONE
            }
            1 -> {
                // With a custom date, CalendarSelectionListener has already loaded settlements for
                // that range, so only the view model's default startDate to endDate range is
                // loaded here.
                if (!fragment.isCustomDate) {
                    val startDate = fragment.viewModel.startDate
                    val endDate = fragment.viewModel.endDate
                    val objectId = if (fragment.viewModel.outletLiveData.value?.name == "All Outlet") fragment.viewModel.outletLiveData.value?.objectId!!
                    else fragment.viewModel.outletLiveData.value?.id.toString()
                    fragment.viewModel.loadSettlement(startDate, endDate, objectId)
                }
                fragment.isLoading = true
                fragment.binding.setExpanded(fragment.isLoading)
                fragment.findCachedViewById(R.id.iv_expand).visibility = View.VISIBLE
                fragment.updateExpandState()
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Empty implementation
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Empty implementation
    }
}
