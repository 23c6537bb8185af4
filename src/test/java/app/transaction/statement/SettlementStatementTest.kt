package app.transaction.statement

import app.transaction.statement.state.SettlementStatementFragment
import app.transactionhistory.openTransactions
import app.transactionhistory.texts
import org.junit.After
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
        val statement = runner.fragment(SettlementStatementFragment::class.java)
        runner.settle(10_000) { runner.texts(statement).contains("Ahmad Faiz") }
        assertTrue(runner.texts(statement).toString(), runner.texts(statement).containsAll(listOf("Ahmad Faiz", "Chong Kah Wai")))
    }
}
