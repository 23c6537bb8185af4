package app.transactionhistory

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.transaction.statement.state.SettlementStatementFragment
import app.transactionhistory.state.TransactionHistoryFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.myboost.merchantapp.R
import com.zenmelin.merchant.view.home.HomeActivityHost
import com.zenmelin.transaction.views.transaction.TransactionFragment
import com.zenmelin.walletmodule.tutorial.TutorialTransactionActivity
import org.robolectric.shadows.ShadowDialog
import start.AppRunner

/** From the app's start: logs in, opens the transactions tab from the bottom bar, leaves the first-visit tutorial. */
fun AppRunner.openTransactions(): TransactionFragment {
    launch()
    val home = login() as HomeActivityHost
    views(home.binding.root, BottomNavigationView::class.java).single()
        .findViewById<View>(R.id.navigation_transaction).performClick()
    await(TutorialTransactionActivity::class.java).onBackPressedDispatcher.onBackPressed()
    return fragment(TransactionFragment::class.java)
}

/** The history tab (the first tab) of the transactions screen, after its records arrived. */
fun AppRunner.openHistory(tx: TransactionFragment = openTransactions()): TransactionHistoryFragment {
    tx.binding.tabs.getTabAt(0)!!.view.performClick()
    val history = fragment(TransactionHistoryFragment::class.java)
    settle(10_000) { rows(history).isNotEmpty() }
    return history
}

/** The statement tab (the second tab) of the transactions screen. */
fun AppRunner.openStatement(tx: TransactionFragment = openTransactions()): SettlementStatementFragment {
    tx.binding.tabs.getTabAt(1)!!.view.performClick()
    return fragment(SettlementStatementFragment::class.java)
}

/** From the statement tab's calendar button: the monthly range, confirmed. */
fun AppRunner.chooseMonthlyRange(tx: TransactionFragment) {
    tx.binding.statementTopSection.actionButton.performClick()
    settle(500)
    val drawer = ShadowDialog.getLatestDialog().window!!.decorView
    drawer.findViewById<View>(com.zenmelin.boostuisdk.R.id.btnThird).performClick()
    drawer.findViewById<View>(com.zenmelin.boostuisdk.R.id.btnConfirm).performClick()
}

/** The texts of the list's rows, in layout order. */
fun AppRunner.texts(f: Fragment): List<String> = views(f.requireView(), TextView::class.java).map { it.text.toString() }

/** The record rows (swipe layouts) of the history list. */
fun AppRunner.rows(h: TransactionHistoryFragment) = views(h.binding.recyclerView, com.daimajia.swipe.SwipeLayout::class.java)
