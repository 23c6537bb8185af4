/*
 * One test opens the history tab, taps the header row's only icon and picks the voided filter in
 * the drawer that opens. It then expects the view model and the rows to hold just one record, with
 * the expected reference and payer.
 */
package app.transactionhistory

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppRunner

@RunWith(RobolectricTestRunner::class)
class HistoryFilterTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun voidedFilterLeavesOnlyTodaysVoidedRecord() {
        val runner = AppRunner()
        val history = runner.openHistory()
        // single() fails unless the header row holds exactly one ImageView.
        runner.views(history.binding.recyclerView.getChildAt(0), ImageView::class.java).single().performClick()
        runner.settle(500)
        val drawer = ShadowDialog.getLatestDialog().window!!.decorView
        (runner.views(drawer, TextView::class.java).first { it.text == "Voided Transaction" }.parent as View).performClick()
        runner.settle(5_000) { runner.rows(history).size == 1 }
        assertEquals(listOf("TX1000000011"), history.viewModel.items.value!!.map { it?.boostRefNo })
        // The second TextView of a record row holds the payer's name.
        assertEquals("Lim Mei Ling", runner.views(runner.rows(history).single(), TextView::class.java)[1].text.toString())
    }
}
