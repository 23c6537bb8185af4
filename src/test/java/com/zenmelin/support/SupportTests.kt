/*
 * Checks the support area reached from the profile under Robolectric: the FAQ list with its
 * expanding groups and search, one article's details, the empty My requests list and the
 * create-request form with its checks. SupportSteps walks launch, login, the last
 * bottom-navigation tab, the profile's floating button and the dmvFaq entry of the dialog it
 * opens, then waits for FAQListActivity. CreateTicketSteps continues through the list's floating
 * button to My requests, then through that screen's own floating button to CreateTicketFragment,
 * which it keeps in a field for its helpers. Screens are read as lists of shown TextView texts,
 * and Koin is stopped after each test.
 */
package com.zenmelin.support

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenmelin.profile.views.profile.ProfileFragment
import com.zenmelin.support.view.list.FAQListActivity
import com.zenmelin.support.view.details.FAQDetailsActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppRunner

/** What the support tests share: the way from the start through profile's help menu to the FAQ list. */
abstract class SupportSteps {
    /**
     * JUnit builds a new instance for each test, so each test launches a fresh app through its own
     * runner.
     */
    protected val runner = AppRunner()

    /**
     * Without stopping Koin, the next test's launch would find a context still running and could
     * not start its own.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Hidden TextViews are left out, so the expected lists name only what a user would see.
     */
    protected fun texts(root: View) = runner.views(root, TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    /**
     * Login must come before the profile tab can be used. The first floating button in the profile
     * opens a dialog, and the FAQ entry is then found in the latest dialog, so it must be the one
     * just opened.
     */
    protected fun openFaq(): FAQListActivity {
        runner.launch()
        runner.login()
        val nav = runner.views(runner.current.window.decorView, BottomNavigationView::class.java).first()
        nav.selectedItemId = nav.menu.getItem(nav.menu.size() - 1).itemId
        val profile = runner.fragment(ProfileFragment::class.java)
        runner.views(profile.binding.root, com.zenmelin.boostuisdk.component.button.FloatingActionButton::class.java).first().performClick()
        // getLatestDialog is null until some dialog has been shown, so the wait ends once the help
        // dialog exists.
        runner.settle(1_000) { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().findViewById<View>(com.zenmelin.core.R.id.dmvFaq).performClick()
        return runner.await(FAQListActivity::class.java)
    }

    /** Taps the header of the FAQ group at [row] and waits for its articles to show. */
    protected fun expand(list: RecyclerView, row: Int) {
        // Counts the shown texts before the tap; the wait ends only when more show, so a group
        // with no articles would never meet the condition.
        val shown = texts(list).size
        // rlParent is the header inside the row that takes the tap, not the row view itself.
        list.getChildAt(row).findViewById<View>(R.id.rlParent).performClick()
        runner.settle { texts(list).size > shown }
    }
}

@RunWith(RobolectricTestRunner::class)
class FaqListTest : SupportSteps() {
    @Test
    fun faqListShowsGroupsThatExpandAndSearch() {
        val faq = openFaq()
        val list = faq.findViewById<RecyclerView>(R.id.elvFAQ)
        // Three group headers start collapsed, so only their titles are shown.
        runner.settle { list.childCount == 3 }
        assertEquals(listOf("Payments", "Settlement", "Account"), texts(list))
        expand(list, 0)
        // Expanding group 0 places its two articles between its own header and the next header.
        assertEquals(listOf("Payments", "How do customers pay me?", "Where can I see a payment?", "Settlement", "Account"), texts(list))
        // Search replaces the grouped list with the matching article alone; no group header stays
        // shown.
        faq.findViewById<EditText>(R.id.etSearch).setText("settled")
        runner.settle { texts(list) == listOf("When is my money settled?") }
        assertEquals(listOf("When is my money settled?"), texts(list))
    }
}

@RunWith(RobolectricTestRunner::class)
class FaqDetailsTest : SupportSteps() {
    @Test
    fun faqDetailsShowsTheArticle() {
        val list = openFaq().findViewById<RecyclerView>(R.id.elvFAQ)
        runner.settle { list.childCount == 3 }
        expand(list, 1)
        (runner.views(list, TextView::class.java).first { it.text.toString() == "When is my money settled?" }.parent as View).performClick()
        val details = runner.await(FAQDetailsActivity::class.java)
        runner.settle { texts(details.window.decorView).isNotEmpty() }
        assertEquals(listOf("When is my money settled?"), texts(details.window.decorView))
        // The article body goes into a WebView; Robolectric's WebView shadow keeps the last
        // loadDataWithBaseURL data, so the HTML can be compared as a string.
        val web = shadowOf(runner.views(details.window.decorView, WebView::class.java).first())
        assertEquals("Payments are settled to your registered bank account on the next working day.", web.lastLoadDataWithBaseURL?.data)
    }
}

@RunWith(RobolectricTestRunner::class)
class TicketsTest : SupportSteps() {
    @Test
    fun submittedTicketsListOpensTheCreateForm() {
        openFaq().findViewById<View>(R.id.btnFab).performClick()
        runner.await(com.zenmelin.support.view.history.SubmittedTicketsActivityHost::class.java)
        val mine = runner.fragment(com.zenmelin.support.view.history.MyRequestFragment::class.java)
        // With no request made yet, My requests shows only its title and the empty message.
        runner.settle { "No requests yet" in texts(mine.requireView()) }
        assertEquals(listOf("My requests", "No requests yet"), texts(mine.requireView()))
        // Storage read is granted before the form opens, so any permission check the form makes
        // finds it already granted.
        shadowOf(runner.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        runner.views(mine.requireView(), com.zenmelin.boostuisdk.component.button.FloatingActionButton::class.java).first().performClick()
        val create = runner.fragment(com.zenmelin.support.view.history.create.CreateTicketFragment::class.java)
        runner.settle { "Submit" in texts(create.requireView()) }
        // Blank texts are dropped, so only the form's visible labels are compared, in order.
        assertEquals(listOf("Submit a request", "Topic", "Message", "Add attachment", "Submit"), texts(create.requireView()).filter { it.isNotEmpty() })
    }
}

/** The way from the FAQ list to the create-ticket form, and the form's steps. */
abstract class CreateTicketSteps : SupportSteps() {
    /**
     * Set only by openCreate. pickTopic, attach and attachments all read it, so calling them
     * before openCreate throws the lateinit error.
     */
    protected lateinit var create: com.zenmelin.support.view.history.create.CreateTicketFragment

    /**
     * Repeats TicketsTest's path to the create form without its assertions, waiting until the
     * Submit label shows.
     */
    protected fun openCreate() {
        openFaq().findViewById<View>(R.id.btnFab).performClick()
        runner.await(com.zenmelin.support.view.history.SubmittedTicketsActivityHost::class.java)
        val mine = runner.fragment(com.zenmelin.support.view.history.MyRequestFragment::class.java)
        runner.settle { "No requests yet" in texts(mine.requireView()) }
        shadowOf(runner.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        runner.views(mine.requireView(), com.zenmelin.boostuisdk.component.button.FloatingActionButton::class.java).first().performClick()
        create = runner.fragment(com.zenmelin.support.view.history.create.CreateTicketFragment::class.java)
        runner.settle { "Submit" in texts(create.requireView()) }
    }

    /** Topic field -> picker at [index] -> done. */
    protected fun pickTopic(index: Int) {
        // footerLayout opens the topic picker in a dialog. The picker's value is set directly
        // rather than scrolled, and the dialog's floating button confirms it.
        create.binding.footerLayout.performClick()
        runner.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val drawer = ShadowDialog.getLatestDialog()
        drawer.findViewById<android.widget.NumberPicker>(R.id.picker).value = index
        drawer.findViewById<View>(R.id.btnFab).performClick()
        runner.settle(500)
    }

    /** Add attachment -> the gallery answers with [file]. */
    protected fun attach(file: java.io.File) {
        // The form asks for an image with an ACTION_PICK intent, which is found in
        // runner.unrouted.
        create.binding.attachmentLayout.performClick()
        runner.settle(500)
        val pick = runner.unrouted.last { it.action == android.content.Intent.ACTION_PICK }
        // The test then answers it with RESULT_OK and a file uri, as a gallery would.
        shadowOf(runner.current).receiveResult(pick, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
        runner.settle(1_000)
    }

    /**
     * Reads the names shown in the attachment list, not the form's map.
     */
    protected fun attachments() = texts(create.requireView().findViewById(R.id.listViewAttachments))

    /**
     * Writes four fixed bytes to a file of that name in the cache dir and returns it, so attach
     * gets a file that exists and can be read.
     */
    protected fun image(name: String) = java.io.File(runner.app.cacheDir, name).apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
}

@RunWith(RobolectricTestRunner::class)
class CreateTicketTest : CreateTicketSteps() {
    /** Create form: topic, message and an image attached; submitted, the request shows in My requests. */
    @Test
    fun ticketIsCreatedAndListed() {
        openCreate()
        pickTopic(1)
        create.requireView().findViewById<EditText>(R.id.etMessage).setText("QR payment not received")
        attach(image("receipt.png"))
        // The form's attachments map holds the file name as its value after one attach.
        assertEquals(listOf("receipt.png"), create.attachments.values.toList())
        create.binding.submitButton.performClick()
        // The wait ends only when a dialog is showing and contains "Request Submitted"; it is
        // dismissed before navigating up.
        runner.settle { ShadowDialog.getLatestDialog()?.isShowing == true && "Request Submitted" in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        ShadowDialog.getLatestDialog().dismiss()
        (runner.current as androidx.appcompat.app.AppCompatActivity).onSupportNavigateUp()
        val mine = runner.fragment(com.zenmelin.support.view.history.MyRequestFragment::class.java)
        runner.settle { "No requests yet" !in texts(mine.requireView()) && texts(mine.requireView()).size > 1 }
        // The listed request may show either the typed message or the chosen topic name, which
        // selectedItem holds, so either one passes.
        assertEquals(true, texts(mine.requireView()).any { "QR payment not received" in it || it == create.selectedItem })
    }
}

@RunWith(RobolectricTestRunner::class)
class CreateTicketChecksTest : CreateTicketSteps() {
    /** Submit asks for a topic, then for a message; an unreadable file fails to upload; a deleted attachment leaves the list. */
    @Test
    fun emptyFieldsFailedUploadAndDeletedAttachment() {
        // A tall screen, so the attachment list below the form gets room to show its rows.
        org.robolectric.RuntimeEnvironment.setQualifiers("+h1200dp")
        openCreate()
        val view = create.requireView()
        // Submitting with no topic shows the topic error first. With a topic picked but no
        // message, the message error shows next.
        create.binding.submitButton.performClick()
        runner.settle(500)
        assertEquals(true, view.findViewById<View>(R.id.tvCategoryError).isShown)
        pickTopic(1)
        create.binding.submitButton.performClick()
        runner.settle(500)
        assertEquals(true, view.findViewById<View>(R.id.tvMessageError).isShown)
        // missing.png is never written, so reading it fails and the form shows the
        // label_could_not_upload toast instead of adding it.
        attach(java.io.File(runner.app.cacheDir, "missing.png"))
        assertEquals(runner.app.getString(R.string.label_could_not_upload), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // A file that exists then becomes the only attachment; the failed one was not kept.
        attach(image("photo.png"))
        assertEquals(listOf("photo.png"), create.attachments.values.toList())
        val list = view.findViewById<RecyclerView>(R.id.listViewAttachments)
        runner.settle { list.childCount == 1 }
        // Tapping its row's delete button removes it from the form's map, which is expected to end
        // empty.
        list.getChildAt(0).findViewById<View>(R.id.ibDelete).performClick()
        runner.settle { create.attachments.isEmpty() }
        assertEquals(emptyMap<String, String>(), create.attachments)
    }
}
