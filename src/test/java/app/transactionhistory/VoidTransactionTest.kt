package app.transactionhistory

import android.view.View
import android.widget.TextView
import app.transactionhistory.state.TransactionHistoryFragment
import com.myboost.merchantapp.R
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel
import merchantapi.MerchantApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.AppRunner

@RunWith(RobolectricTestRunner::class)
class VoidTransactionTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun swipeVoidConfirmShowsTheRecordVoided() {
        val runner = AppRunner()
        val history = runner.openHistory()
        val row = runner.rows(history).first()
        assertTrue(row.isSwipeEnabled)
        // A VOIDED record cannot be swiped.
        assertTrue(runner.rows(history).none { r -> r.isSwipeEnabled && runner.views(r, TextView::class.java).any { it.text == "Lim Mei Ling" } })
        // The row leaves the list while the confirmation is open; closing it with its X brings the row back.
        val listed = { history.viewModel.items.value.orEmpty().any { it?.boostRefNo == "TX1000000014" } }
        runner.swipeVoid(history, "Tan Wei Ming")
        runner.settle(5_000) { !listed() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.img_title_top_right).performClick()
        runner.settle(5_000) { listed() }
        assertTrue(listed())
        // A new payment arrives at the top (the list reloads after another void); then the swiped row is the one voided.
        val paid = MerchantApiServer.pay(101, 30.00, "Ali Hassan")
        runner.swipeVoid(history, "Rajesh Kumar")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_primary).performClick()
        // Waits for the rows' own list, which trails the view model's by a diff: a void button posts its row's position in it.
        runner.settle(10_000) { history.viewModel.voided("TX1000000012") && history.transactionHistoryAdapter.currentList?.firstOrNull()?.boostRefNo == paid }
        runner.swipeVoid(history, "Tan Wei Ming")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_primary).performClick()
        // The row now carries the Void badge (the stand-in's record is voided and the list reloaded).
        val tan = { runner.rows(history).map { r -> runner.views(r, TextView::class.java).map { it.text.toString() } }.firstOrNull { "Tan Wei Ming" in it } }
        runner.settle(10_000) { history.viewModel.voided("TX1000000014") && tan()?.last() == "Void" }
        assertEquals(runner.rows(history).size.toString(), "Void", tan()?.last())
        assertTrue(history.viewModel.items.value!!.any { it?.boostRefNo == paid && it.transactionStatusLabel == "SUCCESS" })
    }
}

/** Swipes open the row of [payer] and taps its void button (the confirmation opens). */
private fun AppRunner.swipeVoid(history: TransactionHistoryFragment, payer: String) {
    val row = rows(history).first { r -> views(r, TextView::class.java).any { it.text == payer } }
    row.open()
    row.findViewById<View>(R.id.btnVoid).performClick()
    settle()
}

private fun TransactionHistoryViewModel.voided(ref: String) = items.value.orEmpty().any { it?.boostRefNo == ref && it.transactionStatusLabel == "VOIDED" }
