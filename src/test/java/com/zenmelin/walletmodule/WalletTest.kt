package com.zenmelin.walletmodule

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenmelin.boostuisdk.component.button.FloatingActionButton
import com.zenmelin.boostuisdk.component.picker.CustomNumberPicker
import com.zenmelin.profile.views.quavalia.QuavaLiaDetails
import com.zenmelin.walletmodule.tutorial.TutorialWalletActivity
import com.zenmelin.walletmodule.wallet.WalletFragment
import merchantapi.MerchantApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppRunner

/** The wallet card after login. The app keeps its session in process-wide singletons, so each job is its own class (own JVM). */
abstract class WalletScreen {
    protected val runner = AppRunner()

    @After fun tearDown() = stopKoin()

    /** The wallet shown after login, once the landing data has arrived. */
    protected fun wallet(): WalletFragment {
        runner.launch()
        runner.login()
        val wallet = runner.fragment(WalletFragment::class.java)
        runner.settle(10_000) { card(wallet).contains("Sentosa Kopi Sdn Bhd") }
        return wallet
    }

    /** The wallet after login with the outlet at [index] chosen in the card's picker. */
    protected fun walletWithOutlet(index: Int): WalletFragment {
        val wallet = wallet()
        all(wallet.binding.emptyContainer).first { it.hasOnClickListeners() }.performClick()
        runner.settle(1_000)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        runner.views(sheet, CustomNumberPicker::class.java).single().value = index
        runner.views(sheet, FloatingActionButton::class.java).single().performClick()
        runner.settle(1_000)
        return wallet
    }

    /** The texts of the wallet card (the included receiving-wallet layout). */
    protected fun card(wallet: WalletFragment): List<String> =
        runner.views(wallet.binding.emptyContainer, TextView::class.java).map { it.text.toString() }

    protected fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's phone
class WalletBalanceTest : WalletScreen() {
    @Test
    fun balanceShownMailOpensAndKnowledgeBankScrollsIntoViewAndOpensTheTutorial() {
        val wallet = wallet()
        val texts = card(wallet)
        // Bangsar's open payments in the seed: the stand-in sums them into the outlet's wallet.
        assertTrue(texts.toString(), texts.containsAll(listOf("Sentosa Kopi Bangsar", "Sentosa Kopi Sdn Bhd", "RM26.30")))

        val mail = wallet.binding.transactionRecycler.findViewHolderForAdapterPosition(0)!!.itemView
        all(mail).first { it.hasOnClickListeners() }.performClick()
        val details = runner.fragment(QuavaLiaDetails::class.java)
        val shown = { runner.views(details.requireView(), TextView::class.java).filter { it.isShown }.map { it.text.toString() } }
        runner.settle(5_000) { shown().isNotEmpty() }
        // The seed's first wallet mail ("Zero MDR weekend for food outlets"): its details open on its title.
        assertTrue(shown().toString(), "Zero MDR weekend" in shown())
        runner.current.onBackPressed()
        runner.settle(2_000) { runner.current == wallet.requireActivity() }

        val item = wallet.binding.itemRecycler.findViewHolderForAdapterPosition(0)!!.itemView
        val onScreen = Rect()
        repeat(5) { if (!(item.getGlobalVisibleRect(onScreen) && onScreen.height() == item.height)) dragUp(400) }
        assertTrue("$onScreen of ${item.height}", item.height > 0 && item.getGlobalVisibleRect(onScreen) && onScreen.height() == item.height)
        assertEquals("Your wallet", runner.views(item, TextView::class.java).single().text.toString())
        item.performClick()
        runner.await(TutorialWalletActivity::class.java)
    }

    /** A finger dragged [dy] px up the middle of the screen. */
    private fun dragUp(dy: Int) {
        val screen = runner.current.window.decorView
        val (x, y) = screen.width / 2f to screen.height * 0.75f
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) =
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16L, action, x, y - dy * step / 10f, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 10)
        runner.settle(500)
    }
}

@RunWith(RobolectricTestRunner::class)
class WalletRefreshTest : WalletScreen() {
    @Test
    fun refreshAfterPickingAnOutletShowsItsNewBalance() {
        val wallet = walletWithOutlet(1)
        assertTrue(card(wallet).toString(), card(wallet).containsAll(listOf("Sentosa Kopi Cheras", "RM42.00")))
        assertEquals("Sentosa Kopi Cheras", wallet.viewModel.getSelectedOutlet()?.name)
        MerchantApiServer.pay(102, 8.5, "Lim Mei Ling")
        // The swipe gesture ends in the layout's refresh listener, which the app set.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(wallet.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        runner.settle(5_000) { "RM50.50" in card(wallet) }
        assertTrue(card(wallet).toString(), card(wallet).containsAll(listOf("Sentosa Kopi Cheras", "RM50.50")))
        // Thousands are grouped.
        MerchantApiServer.pay(102, 1000.0, "Lim Mei Ling")
        (field.get(wallet.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        runner.settle(5_000) { "RM1,050.50" in card(wallet) }
        assertTrue(card(wallet).toString(), "RM1,050.50" in card(wallet))
    }
}
