package app.transaction.statement

import android.view.View
import android.widget.TextView
import app.transactionhistory.openStatement
import app.transactionhistory.openTransactions
import app.transactionhistory.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppRunner

@RunWith(RobolectricTestRunner::class)
class SettlementStatementTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun statementsTabShowsYesterdaysSettlement() {
        val runner = AppRunner()
        val tx = runner.openTransactions()
        val statement = runner.openStatement(tx)
        runner.settle(10_000) { runner.texts(statement).contains("Ahmad Faiz") }
        assertTrue(runner.texts(statement).toString(), runner.texts(statement).containsAll(listOf("Ahmad Faiz", "Chong Kah Wai")))
        // The statement header: its calendar button and the stand-in's totals of yesterday, all outlets (net, received, voided).
        val totals = { listOf(tx.binding.statementRecordHistory.amountView.text.toString()) +
            runner.views(tx.binding.transactionTopSection.root, TextView::class.java).map { it.text.toString() } }
        assertEquals(View.VISIBLE, tx.binding.statementTopSection.root.visibility)
        runner.settle(10_000) { totals() == listOf("103.78", "3", "1") }
        assertEquals(listOf("103.78", "3", "1"), totals())
        // Back from the history tab, the totals are read again from the stored header.
        tx.binding.tabs.getTabAt(0)!!.view.performClick()
        runner.settle(500)
        tx.binding.tabs.getTabAt(1)!!.view.performClick()
        runner.settle(2_000)
        assertEquals(listOf("103.78", "3", "1"), totals())
    }
}
