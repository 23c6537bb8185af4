/*
 * Shows one support request's details from the fragment arguments and asks the shared view model
 * to load that request's comments. onActivityCreated first attaches a ViewStateObserver to
 * uiStateLive. It then reads the arguments into fields and labels, and colours the status. Next it
 * calls registerBuses, loadRequests and getComments, in that order, and only at the end attaches a
 * CommentsObserver. navigateToReply sends requestId on to the reply screen, and does so only for a
 * ClosedState.
 */
package com.zenmelin.support.view.history

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.support.dialog.BaseVmFragment
import app.support.adapter.CommentAdapter
import app.support.databinding2.FaqPrimaryButtonBinding
import app.support.history.event.ClosedState
import app.support.history.event.CommentsCallback
import app.support.history.event.CommentsObserver
import app.support.history.event.RetryState
import app.support.history.event.ViewState
import app.support.history.event.ViewStateObserver
import com.zenmelin.boostuisdk.component.textview.TextViewPlain
import com.zenmelin.support.R
import com.zendesk.service.SafeZendeskCallback

class ViewRequestFragment : BaseVmFragment<FaqPrimaryButtonBinding, FAQSharedViewModel>(
    R.layout.fragment_viewrequest,
    FAQSharedViewModel::class
) {

    override fun getLayoutId() = 8
    override fun getVariableId(): Int = 29

    lateinit var adapter: CommentAdapter

    /**
     * These are filled only when arguments exist. If arguments are null, reading requestId in
     * navigateToReply throws, because the field is lateinit.
     */
    lateinit var date: String
    lateinit var subject: String
    lateinit var status: String
    lateinit var requestId: String

    override fun setupViews() {
        viewModel.lifecycleOwner = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.uiStateLive.observe(viewLifecycleOwner, ViewStateObserver(this))

        arguments?.let {
            // getString gives null for a missing key, and toString() turns that null into the text
            // "null". So each field is always non-null.
            requestId = it.getString("REQUEST_ID").toString()
            date = it.getString("REQUEST_DATE").toString()
            requireView().findViewById<TextViewPlain>(R.id.tvDateCreated).text = date

            subject = it.getString("REQUEST_SUBJECT").toString()
            requireView().findViewById<TextViewPlain>(R.id.tvRequestSubject).text = subject

            val message = it.getString("REQUEST_BODY").toString()

            status = it.getString("REQUEST_STATUS").toString()
            requireView().findViewById<TextViewPlain>(R.id.tvRequestStatus).text = status
            // Only CLOSED and SOLVED recolour the label. Any other status keeps the colour the
            // layout gives it.
            when(status){
                "CLOSED"->setupTextColor(R.color.red)
                "SOLVED"->setupTextColor(R.color.green)
            }

            viewModel.registerBuses()
            viewModel.requestProvider?.also { provider -> viewModel.loadRequests(provider) }
            // RetryState is posted before the asynchronous comments fetch starts. CommentsCallback
            // receives the result wrapped by SafeZendeskCallback.from.
            viewModel.requestProvider?.also { provider ->
                viewModel.uiState!!.postValue(RetryState)
                provider.getComments(
                    requestId,
                    SafeZendeskCallback.from(CommentsCallback(viewModel))
                )
            }
        }
        // This observer is attached even when there are no arguments.
        viewModel.comments.observe(viewLifecycleOwner, CommentsObserver(this))
    }

    /**
     * Each accepted resource id maps to the same colour. Any id other than red or green leaves the
     * label unchanged.
     */
    private fun setupTextColor(color:Int) {
        when(color){
            R.color.red->requireView().findViewById<TextViewPlain>(R.id.tvRequestStatus).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.red))
            R.color.green->requireView().findViewById<TextViewPlain>(R.id.tvRequestStatus).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.green))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun unbindListeners() {
    }

    fun navigateToReply(data: ViewState) {
        if (data is ClosedState) {
            val bundle = Bundle()
            bundle.putString("REQUEST_ID", requestId)
            findNavController().navigate(R.id.action_viewRequestFragment_to_replyViewRequestFragment,bundle,null)
        }

    }
}
