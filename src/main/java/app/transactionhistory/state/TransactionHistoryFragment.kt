/*
 * Shows the transaction history list and turns view-model state into drawers, toasts, permission
 * requests and the issue-ticket screen. onActivityCreated wires everything: it subscribes RxBus
 * events into the view model's autoDisposable, starts the merchant-info coroutine, asks for the
 * history, builds the merged adapter once per view and attaches LiveData observers that are given
 * this fragment. renderState maps each OverlayMessage subtype to one UI action; voiding a
 * completed item shows a confirmation drawer and deletes the local record in a coroutine.
 * isAdapterSetUp is shared by onActivityCreated and onDestroyView, and onStart rebuilds the
 * subscriptions once their composite has been disposed.
 */
package app.transactionhistory.state

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ConcatAdapter
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.support.view.history.SubmittedTicketsActivityHost
import com.zenmelin.transaction.R
import com.zenmelin.transaction.views.shared.TransactionSharedViewModel
import com.zenmelin.transaction.views.transactionhistory.TransactionHistoryViewModel
import com.clevertap.android.sdk.CleverTapAPI
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.analytics.ContextHolderD
import app.broker.CentralizedEventBroker
import app.broker.MiniStatementResponseSubscriber
import app.broker.MiniStatementSubscriber
import app.broker.MiniStatementBroker
import app.broker.VoidTransactionSubscriber
import app.events.AckPostMiniStatementEvent
import app.events.AckPostVoidTransactionEvent
import app.events.PostGetMiniStatement
import app.events.PostVoidTransactionEvent
import app.glide.DateUtils
import app.state.AppState
import app.support.dialog.BaseVmFragment
import app.transaction.adapter.EmptyStateAdapter
import app.transaction.databinding.TransactionHistoryBindingBase
import app.transaction.filter.PaymentStatusFilter
import app.transactionhistory.state.adapter.HeaderAdapter
import app.transactionhistory.state.adapter.TransactionHistoryAdapter
import app.ui.dialog.BottomSheetDrawerDialog
import app.ui.drawer.PaymentSuccessDrawer
import com.zenmelin.base.event.addTo
import galvetro.ItemListModel
import galvetro.PaymentStatus
import galvetro.TwoButtonDrawerModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * The base class gets the layout resource and the view model class; binding and viewModel come
 * from it.
 */
class TransactionHistoryFragment :
    BaseVmFragment<TransactionHistoryBindingBase, TransactionHistoryViewModel>(
        R.layout.transaction_history_fragment, TransactionHistoryViewModel::class
    ) {

    /**
     * It is never assigned in this class, and reading it before assignment throws, which is why
     * submitIssue checks isInitialized first.
     */
    lateinit var transactionId: String

    /**
     * Resolved through Koin on the activity, so every fragment of the same activity shares one
     * instance. It is created on first use, which needs the fragment to be attached.
     */
    private val sharedViewModel: TransactionSharedViewModel by lazy {
        requireActivity().getViewModel(TransactionSharedViewModel::class)
    }
    internal lateinit var transactionHistoryAdapter: TransactionHistoryAdapter
    internal lateinit var emptyStateAdapter: EmptyStateAdapter
    internal lateinit var transactionHistoryMergeAdapter: ConcatAdapter
    /**
     * Set to true once adapters exist for the current view; onDestroyView sets it back to false.
     */
    internal var isAdapterSetUp: Boolean = false

    /**
     * Variable ids the base class binds: 8 gets this fragment, 30 the view model.
     */
    override fun getLayoutId(): Int {
        return 8
    }

    override fun getVariableId(): Int {
        return 30
    }


    /**
     * Builds a PaymentStatus from the statement and opens it in a PaymentSuccessDrawer whose share
     * actions go to ShareActionListener.
     */
    internal fun showMiniStatement(ms: MiniStatementInfo) {
        // transactionDate must be non-null or the !! throws before any drawer appears. Missing
        // text fields become empty strings, and boostRefNo fills two slots. The recipient line is
        // the fixed prefix followed by the alias, e.g. alias 1234 gives "+XX XX XXX 1234".
        val paymentStatus = PaymentStatus(
            getString(R.string.total_amount),
            viewModel.formatAmount(ms),
            getString(R.string.payment_received),
            ms.description.orEmpty(),
            getString(R.string.share_label),
            getString(R.string.submit_issues),
            ms.boostRefNo,
            ms.recipientName.orEmpty(),
            StringBuilder("+XX XX XXX ")
                .append(ms.recipientAlias.orEmpty())
                .toString(),
            ms.boostRefNo,
            ms.outletName.orEmpty(),
            DateUtils.formatDisplayString(ms.transactionDate!!),
            ms.remark.orEmpty()
        )

        // The listener gets the dialog through this reference once it is created
        val dialogRef = Ref.ObjectRef<PaymentSuccessDrawer?>()
        dialogRef.element = null
        val dialog = PaymentSuccessDrawer(
            requireContext(),
            ShareActionListener(this@TransactionHistoryFragment, ms, dialogRef), paymentStatus
        )
        // Filled before show(), so the holder already points at the dialog by the time the user
        // can tap.
        dialogRef.element = dialog
        dialog.show()
    }



    /**
     * Only clears the swipe spinner if it is spinning; it does not fetch any data itself.
     */
    internal fun refreshHistory() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }


    override fun setupViews() {
        // subscribeToEvents binds to model.lifecycleOwner, which gets the view's lifecycle owner
        // here.
        viewModel.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * Subscriptions go into autoDisposable, which disposes them at every stop of the view (the
     * tutorial's opening is one), so onStart makes them again then.
     */
    private fun subscribeToEvents() {
        val model = viewModel
        model.autoDisposable.bindLifecycle(model.lifecycleOwner.lifecycle)

        // Relay mini statement events through the shared event broker
        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(model.context)
        }
        val miniStatementBroker = CentralizedEventBroker.instance as CentralizedEventBroker
        val miniStatementOwner = model.lifecycleOwner
        val miniStatementDisposables = CompositeDisposable()
        // PostGetMiniStatement requests go to MiniStatementSubscriber with the broker. The ack
        // stream is buffered under backpressure rather than dropped.
        miniStatementDisposables.add(
            RxBus.getInstance().toObservable(miniStatementOwner, PostGetMiniStatement::class.java)!!
                .subscribe(MiniStatementSubscriber(miniStatementBroker))
        )
        miniStatementDisposables.add(
            RxBus.getInstance().toObservable(miniStatementOwner, AckPostMiniStatementEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(MiniStatementResponseSubscriber)
        )
        miniStatementDisposables.addTo(model.autoDisposable)
        // This is a second, separate subscriber to the same ack event. StatementEventObserver is
        // given the view model, while the broker side uses MiniStatementResponseSubscriber.
        val miniStatementDisposable =
            RxBus.getInstance().toObservable(model.lifecycleOwner, AckPostMiniStatementEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(StatementEventObserver(model))
        miniStatementDisposable.addTo(model.autoDisposable)

        // Relay void transaction events through the shared event broker
        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(model.context)
        }
        val voidTransactionBroker = CentralizedEventBroker.instance as CentralizedEventBroker
        val voidTransactionOwner = model.lifecycleOwner
        val voidTransactionDisposables = CompositeDisposable()
        // Same layout as the mini statement relay: requests go to VoidTransactionSubscriber and
        // buffered acks to MiniStatementBroker. A second ack subscriber, RefreshEventObserver, is
        // given the view model.
        voidTransactionDisposables.add(
            RxBus.getInstance().toObservable(voidTransactionOwner, PostVoidTransactionEvent::class.java)!!
                .subscribe(VoidTransactionSubscriber(voidTransactionBroker))
        )
        voidTransactionDisposables.add(
            RxBus.getInstance().toObservable(voidTransactionOwner, AckPostVoidTransactionEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(MiniStatementBroker)
        )
        voidTransactionDisposables.addTo(model.autoDisposable)
        val voidTransactionDisposable =
            RxBus.getInstance().toObservable(model.lifecycleOwner, AckPostVoidTransactionEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(RefreshEventObserver(model))
        voidTransactionDisposable.addTo(model.autoDisposable)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val model = viewModel
        // Runs before fetchTransactionHistory, so the subscriptions are already in place when the
        // fetch starts.
        subscribeToEvents()

        // Merchant info loads in its own coroutine, so fetchTransactionHistory does not wait for it.
        model.viewModelScope.launch {
            GetMerchantInfoCoroutine(model)()
        }

        model.fetchTransactionHistory()

        // Adapters and decoration are built only once per fragment view, which keeps dividers
        // from stacking up on repeat calls.
        if (!isAdapterSetUp) {
            isAdapterSetUp = true

            val recyclerView = binding.recyclerView

            transactionHistoryAdapter =
                TransactionHistoryAdapter(viewModel)
            emptyStateAdapter = EmptyStateAdapter()

            /*** To merge all the adapters */
            transactionHistoryMergeAdapter = ConcatAdapter(
                HeaderAdapter(viewModel),
                transactionHistoryAdapter,
                emptyStateAdapter
            )
            binding.recyclerView.adapter = transactionHistoryMergeAdapter

            /**
             * Adding manual decoration
             */
            recyclerView.itemAnimator = DefaultItemAnimator()
            // The divider draws the colorDivider resource as a plain color drawable between
            // vertical items.
            val divider = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
            divider.setDrawable(ColorDrawable(ContextCompat.getColor(recyclerView.context, R.color.colorDivider)))
            recyclerView.addItemDecoration(divider)
        }

        // Set again on every call; the new listener replaces the previous one.
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this@TransactionHistoryFragment))

        viewModel.state.observe(viewLifecycleOwner, StateObserver(this@TransactionHistoryFragment))
        // Observed with the view's lifecycle as owner, so this observer is removed when the
        // fragment's view is destroyed.
        sharedViewModel.outlet.observe(viewLifecycleOwner,
            OutletObserver(this@TransactionHistoryFragment))

        viewModel.selectedStatement.observe(viewLifecycleOwner,MiniStatementObserver(this@TransactionHistoryFragment))
        viewModel.items.observe(viewLifecycleOwner,TransactionListObserver(this@TransactionHistoryFragment))
        viewModel.toggle.observe(viewLifecycleOwner,ToggleObserver(this@TransactionHistoryFragment))

    }

    /**
     * Each OverlayMessage subtype matched below gets one reaction; a subtype that is not matched
     * does nothing.
     */
    internal fun renderState(event: OverlayMessage) {
        when (event) {
            is Processing -> {
                showProgress()
            }

            is Loading -> {
                // Swaps the progress indicator for the transparent dialog.
                hideProgress()
                showTransparentDialog()
            }
            is Timeout -> {
                hideProgress()
                Toast.makeText(requireContext(), event.timeoutMsg, Toast.LENGTH_SHORT).show()
            }

            is Refreshing -> {
                hideProgress()
                // Signals observers of the shared message LiveData with Unit, then sets the
                // app-wide AppState.pageSize to 0.
                sharedViewModel.message.postValue(Unit)
                AppState.pageSize = 0
            }

            is VoidFailed -> {
                hideProgress()
                // VoidFailed and Dismissed show the same went_wrong custom toast.
                showCustomToast(requireActivity(),getString(R.string.went_wrong))
            }

            is Dismissed -> {
                hideProgress()
                showCustomToast(requireActivity(),getString(R.string.went_wrong))
            }

            is LoadingState -> {
                hideProgress()
                // Sends a local broadcast with the BROADCAST_UNAUTHORIZED action. It is handled by
                // whatever registered for that action, not by this fragment.
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(Intent("BROADCAST_UNAUTHORIZED"))
            }

            is Completed -> {

                // Completed opens a list drawer of three payment type filters, in this order: all,
                // completed and void.
                val itemFilterList = arrayListOf<String>()
                    .apply {
                        add(PaymentStatusFilter.ALL.value)
                        add(PaymentStatusFilter.COMPLETED.value)
                        add(PaymentStatusFilter.VOID.value)
                    }
                val itemListModel = ItemListModel(getString(R.string.payment_type), "", "", itemFilterList)

                val dialogRef = Ref.ObjectRef<BottomSheetDrawerDialog?>()
                dialogRef.element = null
                val dialog = BottomSheetDrawerDialog(requireContext(),
                    FilterActionListener(this, dialogRef), "TYPE_LIST_DRAWER", itemListModel)
                // Assigned before show(), as with the other drawers, so FilterActionListener can
                // reach the dialog from any click.
                dialogRef.element = dialog
                dialog.show()
            }

            is PermissionGranted -> {
                // PermissionGranted goes straight to submitIssue. PermissionDenied asks for
                // storage read access, and the answer comes back through
                // onRequestPermissionsResult.
                submitIssue()
            }

            is PermissionDenied -> {
                // Request code 300 must match the check in onRequestPermissionsResult, or a grant
                // never reaches submitIssue.
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    300
                )
            }

            is VoidItem -> {
                val ts = transactionHistoryAdapter.currentList
                // A null or empty list shows no drawer, but the adapter is still refreshed below.
                if (ts != null && ts.isNotEmpty()) {
                    val ms = ts[event.position]

                    // Only items whose status equals the COMPLETED key can be voided; other
                    // statuses show no drawer.
                    if (ms != null && ms.transactionStatus == PaymentStatusFilter.COMPLETED.key) {
                        val drawerModel = TwoButtonDrawerModel(getString(R.string.confirmation),
                            getString(R.string.confirmation_void_msg),
                            getString(R.string.void_transaction_confirm_msg),
                            getString(R.string.yes), getString(R.string.dismiss), null)

                        val dialogRef = Ref.ObjectRef<BottomSheetDrawerDialog?>()
                        dialogRef.element = null
                        val drawer =  BottomSheetDrawerDialog(requireContext(), VoidActionListener(this, dialogRef, ms),
                            "TYPE_TWO_BUTTON_DRAWER", drawerModel)
                        dialogRef.element = drawer
                        drawer.show()
                        val model = viewModel
                        // boostRefNo must be non-null or the !! throws after the drawer is already
                        // shown. It is the key passed to deleteMiniStatementRecordAction as
                        // transactionId.
                        val boostRefNo: String = ms.boostRefNo!!
                        // The local record is deleted as soon as the drawer is shown; Dismiss and
                        // its X put it back (VoidActionListener).
                        model.viewModelScope.launch {
                            deleteMiniStatementRecordAction(model, boostRefNo)
                        }
                    }
                }

                // Runs for every VoidItem, whether or not a drawer was shown.
                transactionHistoryAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Inflates custom_toast with no parent, puts message into customToastText and shows it for the
     * long duration.
     */
    private fun showCustomToast(activity: Activity, message: String) {
        val toastView = activity.layoutInflater.inflate(com.zenmelin.core.R.layout.custom_toast, null)
        val toast = Toast(activity.applicationContext)
        toast.view = toastView
        toastView.findViewById<TextView>(com.zenmelin.core.R.id.customToastText).text = message
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 300) {
            // Only the first result is checked, since one permission is requested. A denial does
            // nothing further.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                submitIssue()
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Resubscribes only when the composite is disposed, so subscriptions that are still live
        // are not added a second time.
        if (viewModel.autoDisposable.compositeDisposable.isDisposed) subscribeToEvents()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The prefill message is transactionId once the share drawer has set it, and empty before
     * that.
     */
    fun submitIssue() {
        val context = requireContext()
        // Both analytics holders are created on first use and kept in static fields for later
        // calls.
        if (AnalyticsRegistry.contextHolderD == null) {
            AnalyticsRegistry.contextHolderD = ContextHolderD(context)
        }
        val contextHolder = AnalyticsRegistry.contextHolderD
        if (contextHolder != null) {
            val analyticsContext = contextHolder.context
            if (CleverTapHolder.instance == null) {
                CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(analyticsContext)
                CleverTapHolder.instance = CleverTapHolder()
            }
            CleverTapHolder.instance as CleverTapHolder
            // The pattern gives a two-digit day, a short month name, a four-digit year and 12-hour
            // time with an AM/PM marker, in the default locale.
            val sdf = SimpleDateFormat("dd MMM yyyy, hh:mma")
            val eventProperties = HashMap<String, Any>()
            eventProperties["Date/Time"] = sdf.format(Date())
            eventProperties["Device OS "] = "Android"
            eventProperties["Version"] = "2.0.52"
            // If getDefaultInstance gave null, the ?. skips the event without an error.
            CleverTapHolder.cleverTap?.pushEvent("ACT_Transactions_SubmitIssue", eventProperties)
        }
        // The ticket screen opens whether or not the analytics event was sent. It is marked as
        // coming from transaction detail and not from onboarding.
        val intent = Intent(requireContext(),
            SubmittedTicketsActivityHost::class.java)
        intent.putExtra("isFromOnboarding", false)
        // The empty prefill is used until transactionId has been assigned.
        intent.putExtra("PREFILL_MESSAGE", if (::transactionId.isInitialized) transactionId else "")
        intent.putExtra("REDIRECT_FROM_TRANSACTION_DETAIL", true)
        startActivity(intent)
    }

    override fun unbindListeners() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the next onActivityCreated build adapters and a divider for the new RecyclerView.
        isAdapterSetUp = false
    }
}
