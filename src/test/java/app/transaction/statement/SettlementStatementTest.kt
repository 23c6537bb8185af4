/*
 * Two tests drive the app through AppRunner from launch to the transactions screen and wait with
 * settle until what they check has appeared. The first opens the statements tab, waits for the
 * seeded payers, and reads the header's amount and counts. It then checks those figures again
 * after a round trip to the history tab. The second picks a monthly range and then an outlet from
 * the outlet sheet, goes to a record's receipt and back, and expects the same outlet name and
 * amount afterwards.
 */
package app.transaction.statement

import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.transactionhistory.chooseMonthlyRange
import app.transactionhistory.openHistory
import app.transactionhistory.openStatement
import app.transactionhistory.openTransactions
import app.transactionhistory.rows
import app.transactionhistory.texts
import com.myboost.merchantapp.R
import com.zenmelin.boostuisdk.component.button.FloatingActionButton
import com.zenmelin.boostuisdk.component.picker.CustomNumberPicker
import com.zenmelin.merchant.view.home.HomeActivityHost
import com.zenmelin.walletmodule.receipt.ReceiptFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppRunner

@RunWith(RobolectricTestRunner::class)
class SettlementStatementTest {
    /**
     * Koin's global context is stopped after each test so none of it carries into the next test's
     * app start.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun statementsTabShowsYesterdaysSettlement() {
        val runner = AppRunner()
        val tx = runner.openTransactions()
        val statement = runner.openStatement(tx)
        // Waits only for the first payer; the assert then needs both and prints the whole text
        // list if it fails.
        runner.settle(10_000) { runner.texts(statement).contains("Ahmad Faiz") }
        assertTrue(runner.texts(statement).toString(), runner.texts(statement).containsAll(listOf("Ahmad Faiz", "Chong Kah Wai")))
        // The statement header: its calendar button and the stand-in's totals of yesterday, all outlets (net, received, voided).
        val totals = { listOf(tx.binding.statementRecordHistory.amountView.text.toString()) +
            runner.views(tx.binding.transactionTopSection.root, TextView::class.java).map { it.text.toString() } }
        // The statement header is only visible while the statements tab is selected, as
        // TransactionHistoryTest shows with GONE on the history tab.
        assertEquals(View.VISIBLE, tx.binding.statementTopSection.root.visibility)
        // The totals list is the amount text followed by every TextView of the top section in
        // layout order, so position 0 is the amount and the rest are the counts.
        runner.settle(10_000) { totals() == listOf("103.78", "3", "1") }
        assertEquals(listOf("103.78", "3", "1"), totals())
        // Back from the history tab, the totals are read again from the stored header.
        tx.binding.tabs.getTabAt(0)!!.view.performClick()
        // A short settle lets the switch to the history tab finish before switching back.
        runner.settle(500)
        tx.binding.tabs.getTabAt(1)!!.view.performClick()
        runner.settle(2_000)
        // The same three values must return without a new wait condition, so the header cannot
        // come back empty or reset.
        assertEquals(listOf("103.78", "3", "1"), totals())
    }
}

@RunWith(RobolectricTestRunner::class)
class PickedOutletWalletTest {
    @After
    fun tearDown() = stopKoin()

    /** With a date range chosen, an outlet picked on the transactions screen keeps its own wallet when the screen comes back from a receipt. */
    @Test
    fun pickedOutletKeepsItsWalletWhenTheScreenComesBack() {
        val runner = AppRunner()
        val tx = runner.openTransactions()
        // A monthly range: the outlet list no longer resets the picked outlet.
        runner.openStatement(tx)
        // chooseMonthlyRange taps the calendar in statementTopSection, so it needs the statements
        // tab open first.
        runner.chooseMonthlyRange(tx)
        val history = runner.openHistory(tx)
        val shown = { listOf(tx.binding.statementRecordHistory.outletNameView.text.toString(), tx.binding.statementRecordHistory.amountView.text.toString()) }
        // The amount is empty until the wallet arrives; the all-outlets baseline is taken only
        // after it is filled.
        runner.settle(10_000) { shown()[1].isNotEmpty() }
        val allOutlets = shown()
        tx.binding.statementRecordHistory.arrowView.performClick()
        runner.settle(1_000)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Setting the picker's value to 2 chooses an outlet by its position; single() fails unless
        // the sheet holds exactly one picker.
        runner.views(sheet, CustomNumberPicker::class.java).single().value = 2
        runner.views(sheet, FloatingActionButton::class.java).single().performClick()
        runner.settle(3_000)
        val cheras = shown()
        assertEquals("Sentosa Kopi Cheras", cheras[0])
        // A different amount from the all-outlets baseline shows that the picked outlet's own
        // wallet is displayed.
        assertNotEquals(allOutlets[1], cheras[1])

        // A tap on the first row's surface opens a dialog, and its primary button leads to the
        // receipt.
        runner.rows(history).first().surfaceView.performClick()
        runner.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_primary).performClick()
        runner.fragment(ReceiptFragment::class.java)
        (runner.current as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Going back from the receipt re-shows the home activity; the test waits for it before
        // reading the header again.
        runner.await(HomeActivityHost::class.java)
        runner.settle(5_000)
        assertEquals(cheras, shown())
    }
}
