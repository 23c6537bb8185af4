/*
 * Shows a paged daily-settlement statement in a RecyclerView built from a header adapter, a list
 * adapter and an empty-state adapter, and turns StatementState values into UI actions.
 * onActivityCreated builds the adapters once and attaches observers to the fragment's view model
 * and the activity-scoped shared view model. onStart subscribes to settlement acknowledgement
 * events through SettlementEventConsumer and ties those subscriptions to the view model's
 * autoDisposable. renderState maps each state to progress changes, toasts, bottom-sheet pickers, a
 * permission request, a broadcast or a file viewer. Dialogs need their listener before they exist,
 * so each listener receives a Ref that is filled in after construction.
 */
package app.transaction.statement.state

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.analytics.ContextHolderD
import app.support.dialog.BaseVmFragment
import app.broker.CentralizedEventBroker
import app.events.AckGetDailySettlementEvent
import app.glide.DateUtils
import app.transaction.adapter.EmptyStateAdapter
import app.transaction.databinding.RecyclerBinding
import app.transaction.filter.DownloadFormat
import app.transaction.filter.PaymentTypeFilter
import f.a.h.h.statements.adapter.StatementAdapter
import f.a.h.h.statements.adapter.StatementHeaderAdapter
import app.ui.dialog.BottomSheetDrawerDialog
import galvetro.ItemListModel
import galvetro.PaymentStatus
import app.ui.drawer.PaymentSuccessDrawer
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlementHistory
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.support.view.history.SubmittedTicketsActivityHost
import com.zenmelin.transaction.R
import com.zenmelin.transaction.views.shared.TransactionSharedViewModel
import com.zenmelin.transaction.views.statements.StatementViewModel
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.BackpressureStrategy
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.zenmelin.base.event.addTo
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import com.zenmelin.core.R as CoreR

class SettlementStatementFragment :
    BaseVmFragment<RecyclerBinding, StatementViewModel>(
        R.layout.statement_fragment,
        StatementViewModel::class
    ) {

    /**
     * Guards adapter creation so that, when the view is recreated while this fragment instance
     * survives, the same adapters and their items are reused.
     */
    private var adapterInitialized = false
    lateinit var statementMergeAdapter: ConcatAdapter
    lateinit var statementAdapter: StatementAdapter
    lateinit var headerAdapter: StatementHeaderAdapter
    lateinit var emptyStateAdapter: EmptyStateAdapter
    /**
     * Passed unchanged to requestStatement, both when storage permission is granted with a pending
     * rationale and on CancelledState.
     */
    var downloadPending = false
    /**
     * Set by SettlementShareListener.onShow from the shown row's boostRefNo; openSubmitIssue
     * checks isInitialized before reading it.
     */
    lateinit var transactionId: String

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance; the first
     * access needs the fragment attached, because requireActivity throws otherwise.
     */
    private val sharedViewModel: TransactionSharedViewModel by lazy {
        requireActivity().getViewModel(TransactionSharedViewModel::class)
    }

    override fun getLayoutId(): Int {
        return 8
    }

    override fun getVariableId(): Int = 30



    override fun setupViews() {
        // onStart binds subscriptions to model.lifecycleOwner.lifecycle, so it depends on this
        // assignment having happened first.
        viewModel.lifecycleOwner = viewLifecycleOwner
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (!adapterInitialized) {
            adapterInitialized = true
            headerAdapter = StatementHeaderAdapter(viewModel)
            statementAdapter = StatementAdapter(viewModel)
            emptyStateAdapter = EmptyStateAdapter()
            // The order fixes what the list shows: header rows first, then statement items, then
            // the empty-state row.
            statementMergeAdapter = ConcatAdapter(headerAdapter, statementAdapter, emptyStateAdapter)
        }
        val recyclerView = binding.recyclerView
        // Reattached on each call because binding.recyclerView is a fresh view after recreation,
        // while the adapters are kept.
        binding.recyclerView.adapter = statementMergeAdapter
        recyclerView.apply {
            itemAnimator = DefaultItemAnimator()
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            divider.setDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.colorDivider)))
            addItemDecoration(divider)
        }

        // Each observer is given this fragment so it can call back into it, and each is bound to
        // the view lifecycle.
        viewModel.statusEvents.observe(viewLifecycleOwner, StatementStateObserver(this))
        // Bound to the view lifecycle, so this observer is removed with the view.
        sharedViewModel.outlet.observe(viewLifecycleOwner, OutletChangeObserver(this))
        viewModel.getPagedHistories().observe(viewLifecycleOwner, StatementListObserver(this))
        viewModel.histories.observe(viewLifecycleOwner, StatementResultObserver(this))
        sharedViewModel.event.observe(viewLifecycleOwner, DateRangeObserver(this))

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 300 is the request code sent from the TimeoutState branch.
        if (requestCode == 300) {
            // A single permission is requested, so only the first result is checked; a denial or
            // an empty result, as from a cancelled dialog, does nothing.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permissionRationale picks the continuation: true retries the statement request
                // and clears the flag, so a later grant with the flag false opens the submit-issue
                // screen instead.
                if (viewModel.permissionRationale) {
                    viewModel.requestStatement(downloadPending)
                    viewModel.permissionRationale = false
                } else {
                    openSubmitIssue()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        val model = viewModel
        model.autoDisposable.bindLifecycle(model.lifecycleOwner.lifecycle)
        // A new counter on each onStart, so after every restart the first failure again posts
        // ErrorState.
        val pageCounter = Ref.IntRef()
        pageCounter.element = 0
        // The broker is a process-wide instance created on first use with the view model's context
        // and reused afterwards.
        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(model.context)
        }
        val broker = CentralizedEventBroker.instance as CentralizedEventBroker
        broker.subscribeDailySettlementEvents(model.lifecycleOwner).addTo(model.autoDisposable)
        // The !! throws if the bus returns no observable; BUFFER keeps every event when the
        // consumer falls behind, and addTo ties disposal to autoDisposable's bound lifecycle.
        RxBus.getInstance()
            .toObservable(model.lifecycleOwner, AckGetDailySettlementEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(SettlementEventConsumer(model, pageCounter))
            .addTo(model.autoDisposable)


        // The download request/ack subscriptions, bound to the same lifecycle.
        model.subscribeToEvents()
    }

    override fun unbindListeners() {
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * ValidationErrorState shows progress; OfflineState, MaintenanceState, SuccessState,
     * CancelledState and TimeoutState leave progress as it is, the other listed states hide it
     * first, and unlisted states do nothing.
     */
    fun renderState(it: StatementState) {
        when (it) {
            is ValidationErrorState -> {
                showProgress()
            }
            is Timeout -> {
                hideProgress()

                Toast.makeText(requireContext(), it.timeoutMsg, Toast.LENGTH_LONG).show()
            }
            is NoDataState -> {
                hideProgress()
                showTransparentDialog()
            }
            is UnauthorizedState -> {
                hideProgress()
                showTransparentDialog()
            }
            is OfflineState -> {
                openSubmitIssue()
            }
            is EmptyState -> {
                hideProgress()
                // EmptyState only hides progress and sends a local BROADCAST_UNAUTHORIZED intent
                // to whichever receivers are registered for that action.
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(Intent("BROADCAST_UNAUTHORIZED"))
            }
            is ErrorState -> {
                hideProgress()
                val activity = requireActivity()
                val message = getString(R.string.went_wrong)
                // Inflates the custom toast layout without a parent and sets it as the toast's
                // view to show the generic went_wrong text; the LoadingState branch and the
                // download catch block repeat the same steps.
                val toastView = activity.layoutInflater.inflate(CoreR.layout.custom_toast, null)
                val toast = Toast(activity.applicationContext)
                toast.view = toastView
                toastView.findViewById<TextView>(CoreR.id.customToastText).text = message
                toast.duration = Toast.LENGTH_LONG
                toast.show()

            }
            is LoadingState -> {
                hideProgress()

                val activity = requireActivity()
                val message = getString(R.string.went_wrong)
                val toastView = activity.layoutInflater.inflate(CoreR.layout.custom_toast, null)
                val toast = Toast(activity.applicationContext)
                toast.view = toastView
                toastView.findViewById<TextView>(CoreR.id.customToastText).text = message
                toast.duration = Toast.LENGTH_LONG
                toast.show()

            }
            is MaintenanceState -> {
                // MaintenanceState opens a list drawer offering the PDF and CSV download formats,
                // in that order.
                val formats = arrayListOf<String>().apply {
                    add(DownloadFormat.PDF.value)
                    add(DownloadFormat.CSV.value)
                }
                val itemListModel = ItemListModel(getString(R.string.download_format), "", "", formats)
                // The listener is built before the dialog exists, so it gets an empty Ref that is
                // filled right after construction; this lets the listener dismiss its own dialog.
                val dialogRef: Ref.ObjectRef<BottomSheetDrawerDialog?> = Ref.ObjectRef()
                dialogRef.element = null
                val dialog = BottomSheetDrawerDialog(
                    requireContext(),
                    DownloadFormatSelectedListener(this, dialogRef),
                    "TYPE_LIST_DRAWER",
                    itemListModel
                )
                dialogRef.element = dialog
                dialog.show()
            }
            is SuccessState -> {
                // SuccessState opens the same kind of list drawer, here offering the ALL,
                // COMPLETED and VOID payment types.
                val paymentTypes = arrayListOf<String>().apply {
                    add(PaymentTypeFilter.ALL.value)
                    add(PaymentTypeFilter.COMPLETED.value)
                    add(PaymentTypeFilter.VOID.value)

                }
                val itemListModel = ItemListModel(getString(R.string.payment_type), "", "", paymentTypes)
                val dialogRef: Ref.ObjectRef<BottomSheetDrawerDialog?> = Ref.ObjectRef()
                dialogRef.element = null
                val dialog = BottomSheetDrawerDialog(
                    requireContext(),
                    PaymentTypeSelectedListener(this, dialogRef),
                    "TYPE_LIST_DRAWER",
                    itemListModel
                )
                dialogRef.element = dialog
                dialog.show()
            }
            is DownloadSettlementFileSuccess -> {
                hideProgress()
                val file = it.downloadedFile
                val isPdf = it.isPDF
                try {
                    // getUriForFile throws if no FileProvider is declared with this authority or
                    // the file lies outside its configured paths; those errors, and a null file
                    // hitting file!!, end in the catch block.
                    val authority = requireContext().packageName + ".fileprovider"

                    val uri = FileProvider.getUriForFile(
                        requireContext(), authority,
                        file!!
                    )
                    Intent(Intent.ACTION_VIEW).apply {
                        // The MIME type follows isPDF, so a viewer for either PDF or CSV content
                        // is chosen.
                        setDataAndType(uri, if (isPdf) "application/pdf" else "text/csv")
                        // The read grant lets the receiving app open the content URI; NO_HISTORY
                        // keeps that activity off the back stack once the user leaves it.
                        flags =
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
                        // The built intent is handed to shareIntent; nothing is started directly
                        // here.
                        shareIntent(this)
                    }
                } catch (ex: Exception) {
                    // The exception is recorded without being rethrown, and the user then sees the
                    // generic error toast.
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    val activity = requireActivity()
                    val message = getString(R.string.went_wrong)
                    val toastView = activity.layoutInflater.inflate(CoreR.layout.custom_toast, null)
                    val toast = Toast(activity.applicationContext)
                    toast.view = toastView
                    toastView.findViewById<TextView>(CoreR.id.customToastText).text = message
                    toast.duration = Toast.LENGTH_LONG
                    toast.show()
                }
            }
            is CancelledState -> {
                // Re-requests the statement with the current downloadPending flag.
                viewModel.requestStatement(downloadPending)
            }
            is TimeoutState -> {

                // The result arrives in onRequestPermissionsResult, which decides between retrying
                // the request and opening the submit-issue screen.
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    300
                )
            }
            is RefreshingState -> {
                hideProgress()
                // The error drawer has a title and two no-record messages but a null item list, so
                // it shows text and a rounded button only.
                val itemListModel = ItemListModel(
                    getString(R.string.error),
                    getString(R.string.no_record_found),
                    getString(R.string.no_record_found_settlement_report),
                    null
                )
                val dialogRef: Ref.ObjectRef<BottomSheetDrawerDialog?> = Ref.ObjectRef()
                dialogRef.element = null
                val dialog = BottomSheetDrawerDialog(
                    requireContext(),
                    NoRecordDismissListener(dialogRef),
                    "TYPE_ROUNDED_BUTTON_DRAWER",
                    itemListModel
                )
                dialogRef.element = dialog
                dialog.show()
            }
            else -> {
            }
        }
    }


    /**
     * The prefill message is transactionId once the share drawer has set it, and empty before
     * that.
     */
    private fun openSubmitIssue() {
        // analytics: lazily create the shared holders, then push the submit-issue event
        val context = requireContext()
        // Same lazy set-up as the share listener: the context holder and analytics instance are
        // created once and then reused, and the event is pushed only when a context holder exists.
        if (AnalyticsRegistry.contextHolderD == null) {
            AnalyticsRegistry.contextHolderD = ContextHolderD(context)
        }
        val contextHolder = AnalyticsRegistry.contextHolderD
        if (contextHolder != null) {
            if (CleverTapHolder.instance == null) {
                CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(contextHolder.context)
                CleverTapHolder.instance = CleverTapHolder()
            }
            CleverTapHolder.instance as CleverTapHolder
            val properties = HashMap<String, Any>()
            val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
            properties["Date/Time"] = currentDate
            properties["Device OS "] = "Android"
            properties["Version"] = "2.0.52"
            CleverTapHolder.cleverTap?.pushEvent("ACT_Settlement_SubmitIssue", properties)
        }

        // Starts the ticket screen even when the analytics set-up is skipped; the extras mark it
        // as reached from transaction detail rather than from onboarding.
        startActivity(Intent(requireContext(), SubmittedTicketsActivityHost::class.java).apply {
            putExtra("isFromOnboarding", false)
            putExtra("PREFILL_MESSAGE", if (::transactionId.isInitialized) transactionId else "")
            putExtra("REDIRECT_FROM_TRANSACTION_DETAIL", true)
        })
    }

    /**
     * Opens a PaymentSuccessDrawer describing one settlement row, whose listener later sets
     * transactionId and can open the receipt screen; transactionDate!! throws for a row without a
     * date.
     */
    fun showSettlementHistory(history: DailySettlementHistory) {
        val dialogLabels = PaymentStatus(
            getString(R.string.total_amount),
            viewModel.formatAmount(history),
            getString(R.string.payment_received),
            history.description.orEmpty(),
            getString(R.string.share_label),
            getString(R.string.submit_issues),
            history.boostRefNo,
            history.recipientName.orEmpty(),
            "+XX XX XXX " + history.recipientAlias.orEmpty(),
            history.invoiceNumber.toString(),
            history.outletName.orEmpty(),
            DateUtils.formatDisplayString(history.transactionDate!!),
            history.remark.orEmpty()
        )
        // Same empty-Ref pattern as the list drawers, so SettlementShareListener can dismiss this
        // drawer from any of its callbacks.
        val dialogRef: Ref.ObjectRef<PaymentSuccessDrawer?> = Ref.ObjectRef()
        dialogRef.element = null
        val dialog = PaymentSuccessDrawer(
            requireContext(),
            SettlementShareListener(this, history, dialogRef), dialogLabels
        )
        dialogRef.element = dialog
        dialog.show()
    }

}
