package com.zenmelin.support

import android.view.View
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
