/*
 * One test checks that choosing the monthly range on the statements tab refetches and widens the
 * list. It counts the server's daily-detail requests before and after to prove a new fetch
 * happened. It then compares the adapter's payer names with the seed records that fall in
 * yesterday's month, and the header's counts with the listed rows' statuses.
 */
package app.transaction.statement

import android.widget.TextView
import app.transactionhistory.chooseMonthlyRange
import app.transactionhistory.openStatement
import app.transactionhistory.openTransactions
import app.transactionhistory.texts
import merchantapi.MerchantApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import start.AppRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class StatementRangeTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun monthlyRangeReloadsStatementWithEarlierDays() {
        val runner = AppRunner()
        val tx = runner.openTransactions()
        val statement = runner.openStatement(tx)
        runner.settle(10_000) { runner.texts(statement).contains("Ahmad Faiz") }
        // A record from two days back is absent while only yesterday is shown.
        assertFalse(runner.texts(statement).contains("Priya Devi"))
        // This count is the baseline; a reload shows as a higher count of the same request.
        val loads = MerchantApiServer.requests().count { it == "GET /merchant/settlement/daily-detail" }
        runner.chooseMonthlyRange(tx)
        // Monthly runs from the first of yesterday's month: the seed's records 1, 2 and 5 days back that fall in it.
        val yesterday = LocalDate.now().minusDays(1)
        // Records outside yesterday's month are dropped. If today is the 3rd, yesterday is the
        // 2nd, 2 days back is the 1st and 5 days back falls in the previous month, so only the
        // first two names are expected.
        val expected = mapOf(1L to "Chong Kah Wai", 2L to "Priya Devi", 5L to "Mohd Rizal")
            .filterKeys { LocalDate.now().minusDays(it).month == yesterday.month }.values
        val names = { statement.statementAdapter.currentList.orEmpty().map { it?.recipientName } }
        val reloaded = { MerchantApiServer.requests().count { it == "GET /merchant/settlement/daily-detail" } > loads }
        // The header's received and voided counts follow the range: the stand-in's totals of the listed days.
        val counts = { listOf("completed", "completed-void").map { s -> statement.statementAdapter.currentList.orEmpty().count { it?.transactionStatus == s }.toString() } }
        val shown = { runner.views(tx.binding.transactionTopSection.root, TextView::class.java).map { it.text.toString() } }
        // The request, the list and the header update at different times, so all three conditions
        // are awaited together before any assert.
        runner.settle(10_000) { reloaded() && names().containsAll(expected) && shown() == counts() }
        assertTrue(names().toString(), names().containsAll(expected))
        assertTrue(reloaded())
        assertEquals(counts(), shown())
    }
}
