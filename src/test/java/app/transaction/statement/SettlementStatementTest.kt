package app.transaction.statement

import android.view.View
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
        // The statement tab has the statement's header: its calendar button.
        assertEquals(View.VISIBLE, tx.binding.statementTopSection.root.visibility)
    }
}
