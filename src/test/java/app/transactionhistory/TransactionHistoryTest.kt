/*
 * One test opens the transactions screen and its history tab. It checks the screen path, that the
 * statement header is hidden on that tab, the list's title and two records' payers and amounts,
 * and the view model's count of records.
 */
package app.transactionhistory

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppRunner

@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun historyTabListsTodaysRecordsFromTheStandIn() {
        val runner = AppRunner()
        val tx = runner.openTransactions()
        val history = runner.openHistory(tx)
        // shown() describes the current screen chain; it must end with the history fragment inside
        // the transaction fragment.
        assertTrue(runner.shown(), runner.shown().endsWith("TransactionFragment / TransactionHistoryFragment"))
        // The screen opens on the history tab, with the history's header: no statement calendar.
        assertEquals(0, tx.binding.tabs.selectedTabPosition)
        assertEquals(View.GONE, tx.binding.statementTopSection.root.visibility)
        val texts = runner.texts(history)
        // The first text in layout order is the list's title.
        assertEquals("Transactions", texts.first())
        assertTrue(texts.toString(), texts.containsAll(listOf("Tan Wei Ming", "+RM18.50", "Nurul Huda", "+RM42.00")))
        // The texts check only two records; this size pins the whole list at four.
        assertEquals(4, history.viewModel.items.value!!.size)
    }
}
