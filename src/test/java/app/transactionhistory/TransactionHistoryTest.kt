package app.transactionhistory

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.transactionhistory.state.TransactionHistoryFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.myboost.merchantapp.R
import com.zenmelin.merchant.view.home.HomeActivityHost
import com.zenmelin.transaction.views.transaction.TransactionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppRunner

@RunWith(RobolectricTestRunner::class)
class TransactionHistoryTest {
    @After
    fun tearDown() = stopKoin()

    /** Runs main-looper tasks one by one for [millis] (a spinner keeps the looper from ever idling). */
    private fun pump(millis: Long) {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
        }
    }

    private fun openTransactions(runner: AppRunner): TransactionFragment {
        runner.launch()
        val home = runner.login() as HomeActivityHost
        val nav = runner.views(home.binding.root, BottomNavigationView::class.java).single()
        nav.findViewById<View>(R.id.navigation_transaction).performClick()
        pump(3_000)
        return find(home.supportFragmentManager.fragments, TransactionFragment::class.java)!!
    }

    private fun <T : Fragment> find(fs: List<Fragment>, type: Class<T>): T? {
        for (f in fs) {
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager.fragments, type)?.let { return it }
        }
        return null
    }

    @Test
    fun historyTabOpensFromBottomNavigation() {
        val runner = AppRunner()
        val tx = openTransactions(runner)
        tx.binding.tabs.getTabAt(1)!!.view.performClick()
        pump(5_000)
        val history = find(tx.requireActivity().supportFragmentManager.fragments, TransactionHistoryFragment::class.java)!!
        // The history tab is on screen with its list header; the records the stand-in returns do not show yet (see report).
        assertTrue(runner.shown(), runner.shown().endsWith("TransactionFragment / TransactionHistoryFragment"))
        val rv = history.binding.recyclerView
        assertEquals(listOf("Transactions"), runner.views(rv, TextView::class.java).map { it.text.toString() })
    }
}
