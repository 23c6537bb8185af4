/*
 * After login, the first tap on the transactions tab opens its tutorial. Finish must be tapped
 * before home comes back. Then each tab in turn must bring its fragment's name into runner.shown()
 * within 3 seconds.
 */
package com.zenmelin.merchant

import com.myboost.merchantapp.R
import com.zenmelin.merchant.view.home.HomeActivityHost
import com.zenmelin.walletmodule.tutorial.TutorialTransactionActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home's bottom navigation opens transactions (its tutorial on the first visit), profile and wallet. */
@RunWith(RobolectricTestRunner::class)
class MerchantHomeNavigationTest : MerchantJobs() {
    @Test
    fun bottomNavigationOpensTransactionsProfileAndWallet() {
        runner.launch()
        runner.login()
        tab(R.id.navigation_transaction)
        runner.await(TutorialTransactionActivity::class.java).binding.finishButton.performClick()
        runner.await(HomeActivityHost::class.java)
        // Transactions is both the first and the last entry. The first checks that the tab now
        // opens directly after the tutorial, and the last checks that it is reached again after
        // profile and wallet.
        for ((item, screen) in listOf(R.id.navigation_transaction to "TransactionFragment",
                R.id.navigation_profile to "ProfileFragment", R.id.navigation_wallet to "WalletFragment",
                R.id.navigation_transaction to "TransactionFragment")) {
            tab(item)
            runner.settle(3_000) { runner.shown().contains(screen) }
            assertTrue(runner.shown(), runner.shown().contains(screen))
        }
    }
}
