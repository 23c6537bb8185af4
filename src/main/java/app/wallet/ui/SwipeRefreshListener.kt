package app.wallet.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenmelin.walletmodule.wallet.WalletFragment

/**
 * Swipe refresh listener that refreshes the wallet data
 *
 */
class SwipeRefreshListener(private val fragment: WalletFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refreshWallet()
        // The spinner is hidden as soon as refreshWallet returns.
        fragment.hideRefreshing()
    }
}
