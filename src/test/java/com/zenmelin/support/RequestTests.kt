package com.zenmelin.support

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import com.zenmelin.support.view.history.MyRequestFragment
import com.zenmelin.support.view.history.ReplyViewRequestFragment
import com.zenmelin.support.view.history.SubmittedTicketsActivityHost
import com.zenmelin.support.view.history.ViewRequestFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.Support

/** A request already on the help centre, then the way from the FAQ list through My requests to it. */
abstract class RequestSteps : SupportSteps() {
    protected fun openRequest(): ViewRequestFragment {
        val faq = openFaq()
        val ticket = CreateRequest().apply { setSubject("Refund"); setDescription("Customer paid twice") }
        Support.INSTANCE.provider()!!.requestProvider().createRequest(ticket, object : ZendeskCallback<Request>() {
            override fun onSuccess(result: Request) {}
            override fun onError(error: ErrorResponse) {}
        })
        faq.findViewById<View>(R.id.btnFab).performClick()
        runner.await(SubmittedTicketsActivityHost::class.java)
        return tapRequest()
    }

    /** In My requests, taps the first request and waits for its comments. */
    protected fun tapRequest(): ViewRequestFragment {
        val mine = runner.fragment(MyRequestFragment::class.java)
        runner.settle { "Refund" in texts(mine.requireView()) }
        mine.requireView().findViewById<RecyclerView>(R.id.lvMyTickets).getChildAt(0).performClick()
        val view = runner.fragment(ViewRequestFragment::class.java)
        runner.settle { view.requireView().findViewById<RecyclerView>(R.id.lvComments).childCount > 0 }
        return view
    }

    protected fun shown(fragment: ViewRequestFragment) = texts(fragment.requireView()).filter { it.isNotEmpty() }
}

@RunWith(RobolectricTestRunner::class)
class ViewRequestTest : RequestSteps() {
    /** My requests -> the request: subject, status, date and its first comment (the description). */
    @Test
    fun requestShowsWithItsComments() {
        val view = openRequest()
        assertEquals(listOf("Refund", "NEW", view.date, "Customer paid twice", "Reply"), shown(view))
    }
}

@RunWith(RobolectricTestRunner::class)
class ReplyRequestTest : RequestSteps() {
    /** The request -> Reply: a message and two images sent; back in My requests, the request shows the reply, each image in its own slot. */
    @Test
    fun replyWithAttachmentShowsInTheComments() {
        // A tall screen, so the attachment list below the form gets room to show its rows.
        org.robolectric.RuntimeEnvironment.setQualifiers("+h1200dp")
        openRequest().binding.button.performClick()
        val reply = runner.fragment(ReplyViewRequestFragment::class.java)
        runner.settle(500)
        reply.requireView().findViewById<android.widget.EditText>(R.id.etMessage).setText("Paid twice at 10:02")
        val images = listOf("receipt.png", "invoice.png").map { name ->
            reply.binding.attachmentLayout.performClick()
            runner.settle(500)
            val pick = runner.unrouted.last { it.action == android.content.Intent.ACTION_PICK }
            val image = java.io.File(runner.app.cacheDir, name).apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
            org.robolectric.Shadows.shadowOf(runner.current).receiveResult(pick, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(image)))
            runner.settle { name in texts(reply.requireView()) }
            image
        }
        // The form keeps its attachments in a hash map, so their order is not set.
        assertEquals(setOf("receipt.png", "invoice.png"), texts(reply.requireView().findViewById(R.id.listViewAttachments)).toSet())
        reply.binding.submitButton.performClick()
        runner.settle(1_000)
        val view = tapRequest()
        runner.settle { view.requireView().findViewById<RecyclerView>(R.id.lvComments).childCount == 2 }
        assertEquals(listOf("Refund", "NEW", view.date, "Customer paid twice", "Paid twice at 10:02", "Reply"), shown(view))
        var attached: List<String?> = emptyList()
        Support.INSTANCE.provider()!!.requestProvider().getComments(view.requestId, object : ZendeskCallback<zendesk.support.CommentsResponse>() {
            override fun onSuccess(result: zendesk.support.CommentsResponse) { attached = result.comments.last().attachments.map { it.contentUrl } }
            override fun onError(error: ErrorResponse) {}
        })
        runner.settle { attached.isNotEmpty() }
        assertEquals(images.map { it.toURI().toString() }.toSet(), attached.toSet())
        // The reply's two images take the first two slots; the third stays closed.
        val row = view.requireView().findViewById<RecyclerView>(R.id.lvComments).getChildAt(1)
        val slots = listOf(R.id.ivAttachment1, R.id.ivAttachment2, R.id.ivAttachment3).map { row.findViewById<View>(it).layoutParams.height }
        assertEquals(listOf(WRAP_CONTENT, WRAP_CONTENT, 0), slots)
    }
}
