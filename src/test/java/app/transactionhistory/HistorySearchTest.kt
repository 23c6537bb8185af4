/*
 * One test searches the outlet sheet and narrows the history to one outlet. The header arrow opens
 * the sheet, a title icon reveals the search field, and typing "cher" leaves one result. Tapping
 * that result must reduce the history to one record with the expected reference and payer.
 */
package app.transactionhistory

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zenmelin.boostuisdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppRunner

@RunWith(RobolectricTestRunner::class)
class HistorySearchTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun outletFoundBySearchNarrowsHistoryToItsRecordsOfToday() {
        val runner = AppRunner()
        val tx = runner.openTransactions()
        val history = runner.openHistory(tx)
        tx.binding.statementRecordHistory.arrowView.performClick()
        runner.settle(500)
        val drawer = ShadowDialog.getLatestDialog().window!!.decorView
        // R here is the UI SDK's, so these ids belong to the sheet's own layouts.
        drawer.findViewById<View>(R.id.img_title_second_right).performClick()
        drawer.findViewById<EditText>(R.id.etSearch).setText("cher")
        // The pause lets the typed text filter the result list before its item count is read.
        runner.settle(500)
        val results = drawer.findViewById<RecyclerView>(R.id.recylcerviewSearch)
        assertEquals(1, results.adapter!!.itemCount)
        results.getChildAt(0).performClick()
        // Waits for the list to shrink to one row before reading the view model.
        runner.settle(5_000) { runner.rows(history).size == 1 }
        assertEquals(listOf("TX1000000013"), history.viewModel.items.value!!.map { it?.boostRefNo })
        assertEquals("Nurul Huda", runner.views(runner.rows(history).single(), android.widget.TextView::class.java)[1].text.toString())
    }
}
