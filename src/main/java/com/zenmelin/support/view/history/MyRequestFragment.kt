/*
 * Shows the user's submitted support requests and reacts to view-model states. Once the activity
 * exists, the view model is asked to load requests, and its uiStateLive is observed through
 * RequestStateObserver. The companion's handleUiState maps each ViewState to a screen change:
 * rendering the list, showing the empty message, toggling progress, navigating to the submit
 * screen, or asking for storage read permission. Request code 300 links the permission request to
 * onRequestPermissionsResult.
 */
package com.zenmelin.support.view.history

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.support.dialog.BaseVmFragment
import app.support.adapter.RequestAdapter
import app.support.databinding2.FaqFabBinding
import app.support.history.event.IdleState2
import app.support.history.event.LoadingState
import app.support.history.event.NavigateToSubmitRequest
import app.support.history.event.ProgressState
import app.support.history.event.RenderTicketList
import app.support.history.event.RequestDetailsObserver
import app.support.history.event.RequestStateObserver
import app.support.history.event.RetryState
import app.support.history.event.SavingState
import app.support.history.event.ViewState
import com.zenmelin.boostuisdk.component.list.RecyclerView
import com.zenmelin.support.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.SimpleDateFormat

// ktlint-disable
class MyRequestFragment :
    BaseVmFragment<FaqFabBinding, FAQSharedViewModel>(R.layout.fragment_my_request, FAQSharedViewModel::class) {

    /**
     * Rebuilt on every RenderTicketList, so it is only set once a list has been rendered, and
     * reading it before then throws.
     */
    lateinit var adapter: RequestAdapter
    /**
     * Obtained through Koin scoped to the host activity, so other fragments of the same activity
     * receive the same instance.
     */
    private val sharedViewModel: FAQSharedViewModel by sharedViewModel()
    /**
     * Produces text such as "5 Mar 02:07 PM" in the device's default locale; hh is a 12-hour
     * clock, so aaa adds the AM or PM marker.
     */
    val dateFormat = SimpleDateFormat("d MMM hh:mm aaa")

    companion object {
        // Static dispatcher that takes the fragment explicitly; every branch uses its view or view
        // model, so it must run while the view exists, and states not listed fall to the else
        // branch and are ignored.
        fun handleUiState(fragment: MyRequestFragment, uiState: ViewState) {
            when (uiState) {
                is RenderTicketList -> {
                    fragment.hideProgress()
                    val llNoItemMessageLayout = fragment.requireView().findViewById<LinearLayout>(R.id.llNoItemsMessage)
                    llNoItemMessageLayout.visibility = View.GONE
                    // The state's data must be non-null here; a fresh adapter replaces the old one
                    // on each render, and its click stream is observed with the view lifecycle so
                    // the observer ends with the view.
                    fragment.adapter = RequestAdapter(uiState.data!!, fragment.requireContext())
                    val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.lvMyTickets)
                    recyclerView.adapter = fragment.adapter
                    fragment.adapter.event.clicks.observe(fragment.viewLifecycleOwner, RequestDetailsObserver(fragment))
                }

                is SavingState -> {
                    val llNoItemMessageLayout = fragment.requireView().findViewById<LinearLayout>(R.id.llNoItemsMessage)
                    llNoItemMessageLayout.visibility = View.VISIBLE
                    fragment.hideProgress()
                }

                is RetryState -> {
                    fragment.showProgress()
                }
                is ProgressState -> {
                    fragment.hideProgress()
                    fragment.sharedViewModel.unreadCount.setValue(100)
                    // Posting to the view's queue defers navigation until the current state
                    // dispatch has finished.
                    fragment.view?.post(NavigateToSubmitRequest(fragment))
                    // Replacing ProgressState with IdleState2 means a later redelivery of the
                    // latest state, such as to a new observer, lands in the else branch instead of
                    // navigating again.
                    fragment.viewModel.uiState.postValue(IdleState2)
                }

                is LoadingState -> {
                    // This request code must match the one checked in onRequestPermissionsResult,
                    // or the result is ignored.
                    fragment.requestPermissions(
                        arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE),
                        300
                    )
                }
                else -> {
                    //Do nothing
                }
            }
        }
    }

    override fun setupViews() {
        viewModel.lifecycleOwner = this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When no request provider is set, loading is skipped entirely and the screen keeps
        // whatever it showed.
        viewModel.requestProvider?.let {
            viewModel.loadRequests(it)
        }

        viewModel.uiStateLive.observe(viewLifecycleOwner, RequestStateObserver(this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults can be empty when the request is cancelled; index 0 is the single storage
        // permission requested in LoadingState.
        if (requestCode == 300 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.storagePermissionStatus
            }
        }
    }

    override fun getLayoutId() = 8
    override fun getVariableId() = 29

    override fun unbindListeners() {
    }

}
