/*
 * Drives the whole app under Robolectric through AppRunner to check the mailbox screen. The checks
 * cover its list and keyword search, one mail's details, the unread badge on the profile, a launch
 * with a mailId and the filter dialog. The shared steps go from launch and login to the last
 * bottom-navigation tab, then the viewMail entry into QuavaLiaFragment, and from a tapped row into
 * QuavaLiaDetails and back. Every read of a screen first waits with runner.settle until the views
 * it needs are filled, and Koin is stopped after each test.
 */
package com.zenmelin.profile.views.quavalia

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenmelin.profile.R
import com.zenmelin.profile.views.profile.ProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppRunner

/** What the mailbox tests share: the way from the start to the profile, the mailbox and one mail. */
abstract class MailboxSteps {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own runner and
     * launches its own app.
     */
    protected val runner = AppRunner()

    /**
     * Stops the global Koin context after each test so the next test's launch can start one again;
     * starting Koin while a context is running throws.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Keeps only TextViews that are shown, so the lists match what the screen displays; the order
     * is the order runner.views returns them.
     */
    protected fun texts(root: View) = runner.views(root, TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    /**
     * Takes the first shown text of each row as its subject; mapNotNull skips rows with none. Only
     * rows the RecyclerView has laid out are counted as children.
     */
    protected fun subjects(mailbox: QuavaLiaFragment) = (0 until mailbox.binding.mailList.childCount)
        .mapNotNull { texts(mailbox.binding.mailList.getChildAt(it)).firstOrNull() }

    protected fun profile(): ProfileFragment {
        val nav = runner.views(runner.current.window.decorView, BottomNavigationView::class.java).first()
        // Index size - 1 is the last menu item, for example 2 in a three-item menu; setting
        // selectedItemId switches the tab as a tap would.
        nav.selectedItemId = nav.menu.getItem(nav.menu.size() - 1).itemId
        return runner.fragment(ProfileFragment::class.java)
    }

    /**
     * Launch, then login, then the profile tab, since the viewMail entry is looked up in the
     * profile's binding; the mailbox is returned only once its list has at least one row.
     */
    protected fun openMailbox(): QuavaLiaFragment {
        runner.launch()
        runner.login()
        profile().binding.root.findViewById<View>(R.id.viewMail).performClick()
        return runner.fragment(QuavaLiaFragment::class.java).also { mailbox ->
            runner.settle { mailbox.binding.mailList.childCount > 0 }
        }
    }

    /**
     * Row is a child index of the laid-out list, so 0 is the first visible row.
     */
    protected fun openMail(mailbox: QuavaLiaFragment, row: Int): List<String> {
        mailbox.binding.mailList.getChildAt(row).performClick()
        val details = runner.fragment(QuavaLiaDetails::class.java)
        runner.settle { texts(details.requireView()).isNotEmpty() }
        // The details' texts are captured before back is pressed; the fragment lookup afterwards
        // waits for the mailbox again, so a caller can open the next row at once.
        return texts(details.requireView()).also { runner.current.onBackPressed(); runner.fragment(QuavaLiaFragment::class.java) }
    }

}

@RunWith(RobolectricTestRunner::class)
class MailboxListTest : MailboxSteps() {
    @Test
    fun mailboxListsMailsAndSearchesByKeyword() {
        // The three subjects are expected in this order. Search updates the list later, so each
        // assertion first waits on the row count it expects.
        val mailbox = openMailbox()
        assertEquals(listOf("Zero MDR weekend for food outlets", "Settlement schedule during public holidays",
            "Tips: share a payment link with your customers"), subjects(mailbox))
        // Only the settlement mail is expected to match this keyword.
        mailbox.binding.searchInput.setText("holiday")
        runner.settle(5_000) { subjects(mailbox).size == 1 }
        assertEquals(listOf("Settlement schedule during public holidays"), subjects(mailbox))
        // A phrase matching nothing must leave no rows at all.
        mailbox.binding.searchInput.setText("no such words")
        runner.settle(5_000) { subjects(mailbox).isEmpty() }
        assertEquals(emptyList<String>(), subjects(mailbox))
    }
}

@RunWith(RobolectricTestRunner::class)
class MailboxDetailsTest : MailboxSteps() {
    @Test
    fun mailDetailsLaidOutByTemplate() {
        val texts = openMail(openMailbox(), 0)
        // Only the three template texts are kept, so other texts on the details screen don't
        // matter, while their order still does.
        assertEquals(listOf("Zero MDR weekend", "How to take part", "Learn more"), texts.filter { it in setOf("Zero MDR weekend", "How to take part", "Learn more") })
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi") // a phone's density, as the start command's
class MailboxUnreadTest : MailboxSteps() {
    @Test
    fun unreadBadgeGoesAfterMailsAreRead() {
        // The profile is reached by hand instead of through openMailbox, since the badge must be
        // read before any mail is opened.
        runner.launch()
        runner.login()
        // The seed has two unread mails (the first two rows): the badge shows, with a size.
        val badge = runner.views(profile().binding.root.findViewById(R.id.viewMail), com.zenmelin.boostuisdk.component.textview.BadgeView::class.java).first()
        // Waits until the badge is shown and laid out; the assertion message prints its state and
        // size if it is not.
        runner.settle { badge.isShown && badge.width > 0 }
        assertTrue("badge ${badge.isShown} ${badge.width}x${badge.height}", badge.isShown && badge.width > 0 && badge.height > 0)
        profile().binding.root.findViewById<View>(R.id.viewMail).performClick()
        val mailbox = runner.fragment(QuavaLiaFragment::class.java)
        runner.settle { mailbox.binding.mailList.childCount > 0 }
        // The first two rows are opened in turn; openMail returns to the list each time, so row 1
        // can be tapped next.
        openMail(mailbox, 0)
        openMail(mailbox, 1)
        // One more back leaves the mailbox for the profile, where the badge is looked up afresh.
        runner.current.onBackPressed()
        val badgeAfter = runner.views(profile().binding.root.findViewById(R.id.viewMail), com.zenmelin.boostuisdk.component.textview.BadgeView::class.java).first()
        // Allows a longer wait, since the badge must hide only after both reads are taken into
        // account.
        runner.settle(10_000) { !badgeAfter.isShown }
        assertTrue(!badgeAfter.isShown)
    }
}

@RunWith(RobolectricTestRunner::class)
class MailboxPushTest : MailboxSteps() {
    /** A push with a mailId starts the app at that mail's details (after a login earlier). */
    @Test
    fun pushWithMailIdOpensThatMail() {
        runner.launch()
        runner.login()
        // The second launch carries extras with key mailId and is expected to land on that mail's
        // details, whose text mentions "holiday".
        runner.launch(android.os.Bundle().apply { putString("mailId", "mbx-002") })
        val details = runner.fragment(QuavaLiaDetails::class.java)
        runner.settle(5_000) { texts(details.requireView()).isNotEmpty() }
        // An extra wait with no condition gives any later navigation time to run, so the next
        // check sees whether details are still on top.
        runner.settle(2_000)
        assertTrue(runner.shown(), runner.shown().endsWith("QuavaLiaDetails"))
        assertTrue(texts(details.requireView()).toString(), texts(details.requireView()).any { "holiday" in it })
    }
}

@RunWith(RobolectricTestRunner::class)
class MailboxFilterTest : MailboxSteps() {
    /** Filter (GET mail-filters/search) -> "Updates" narrows the list to that filter's mails; "All" brings all back. */
    @Test
    fun filterNarrowsTheList() {
        val mailbox = openMailbox()
        // Opens the filter menu item, waits for the dialog to list [name], then climbs from the
        // matching TextView itself to the nearest view with a click listener.
        fun pick(name: String) {
            org.robolectric.Shadows.shadowOf(runner.current).clickMenuItem(R.id.action_filter)
            fun items() = runner.views(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, TextView::class.java)
            runner.settle(5_000) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true && items().any { it.text.toString() == name } }
            var v: View? = items().first { it.text.toString() == name }
            // If no view up the chain has a listener, v ends null and v!! throws, failing the
            // test.
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            v!!.performClick()
        }
        // "Updates" must leave only the settlement mail; "All" must bring back all three rows.
        pick("Updates")
        runner.settle(5_000) { subjects(mailbox).size == 1 }
        assertEquals(listOf("Settlement schedule during public holidays"), subjects(mailbox))
        pick("All")
        runner.settle(5_000) { subjects(mailbox).size == 3 }
        assertEquals(3, subjects(mailbox).size)
    }
}
