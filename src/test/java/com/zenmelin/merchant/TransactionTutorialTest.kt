/*
 * Opens the transactions tutorial from the home tab and walks its four pages. The first page hides
 * Next and the second hides Previous. Next and Skip each move on one page. Next on the last page
 * finishes the activity and shows TransactionFragment. Each step settles 500 ms before the title
 * is read.
 */
package com.zenmelin.merchant

import androidx.viewpager.widget.ViewPager
import com.myboost.merchantapp.R
import com.zenmelin.walletmodule.tutorial.TutorialTransactionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.view.View
import com.zenmelin.walletmodule.R as WalletR

/** The transactions tutorial pages as its states say and closes after the last page. */
@RunWith(RobolectricTestRunner::class)
class TransactionTutorialTest : MerchantJobs() {
    @Test
    fun tutorialPagesForwardAndClosesAfterTheLastPage() {
        runner.launch()
        runner.login()
        tab(R.id.navigation_transaction)
        val tutorial = runner.await(TutorialTransactionActivity::class.java)
        val binding = tutorial.binding
        runner.settle(500)
        assertEquals("Transactions", text(binding.titleText))
        assertEquals(View.GONE, binding.nextButton.visibility)

        // The first page has no Next button, so the pager is moved to page 1 directly.
        tutorial.findViewById<ViewPager>(WalletR.id.vpOnboard).currentItem = 1
        runner.settle(500)
        assertEquals("History", text(binding.titleText))
        assertEquals(View.GONE, binding.previousButton.visibility)
        binding.nextButton.performClick()
        runner.settle(500)
        assertEquals("Statements", text(binding.titleText))
        // On this page, Skip moves on one page rather than closing the tutorial.
        binding.skipButton.performClick()
        runner.settle(500)
        assertEquals("Void", text(binding.titleText))

        binding.nextButton.performClick()
        // The wait ends once TransactionFragment is shown. The tutorial must also be finishing by
        // then.
        runner.settle(3_000) { runner.shown().contains("TransactionFragment") }
        assertTrue(tutorial.isFinishing)
        assertTrue(runner.shown(), runner.shown().contains("TransactionFragment"))
    }
}
