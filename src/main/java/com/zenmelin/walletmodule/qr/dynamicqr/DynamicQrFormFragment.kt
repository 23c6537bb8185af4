/*
 * Collects a payment amount for a merchant outlet and turns it into either a dynamic QR code or a
 * shareable payment link. The amount watcher pushes each edit into the ViewModel and shows a limit
 * message above 4999. onStart binds the ViewModel's event subscriptions and, once per view
 * lifecycle, observes the outlet list, merchant info and UI state. The companion's handleState
 * reacts to each QR state: it posts a generation event on RxBus, navigates to the QR screen, opens
 * a share sheet, or shows progress, dialogs and toasts. The generation branches read outlets and
 * the binding's outlet position, so both must be set before such a state is handled.
 */
package com.zenmelin.walletmodule.qr.dynamicqr

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.analytics.PaymentLinkAnalytics
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.model.payload.DeeplinkQrPayload
import com.zenmelin.apisdk.repository.data.model.payload.DynamicQrPayload
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.apisdk.utils.rxbus.RxBus
import app.events.PostQRDynamicGenerationEvent
import app.events.PostQrLinkGenerationLinkEvent
import app.model.Scope
import app.support.dialog.BaseVmFragment
import com.zenmelin.core.utils.DecimalDigitsInputFilter
import app.glide.DeviceIds
import app.glide.NetworkUtils
import app.qr.databinding.DynamicQrFormBinding
import app.qr.dynamic.state.CancelledState
import app.qr.dynamic.state.ConnectionErrorState
import app.qr.dynamic.state.DismissState
import app.qr.dynamic.state.EmptyState
import app.qr.dynamic.state.ErrorState
import app.qr.dynamic.state.HideState
import app.qr.dynamic.state.LaunchDynamicQrCodeScreen
import app.qr.dynamic.state.ProgressState
import app.qr.dynamic.state.QrState
import app.qr.dynamic.state.ShowGeneratedMessages
import app.qr.dynamic.state.SuccessState
import app.qr.dynamic.state.Timeout
import app.qr.dynamic.state.TimeoutHandledState
import app.qr.dynamic.ui.DynamicQrStateObserver
import app.qr.dynamic.ui.MerchantInfoObserver
import app.qr.dynamic.ui.NavigateToDynamicQrCodeRunnable
import app.qr.dynamic.ui.OutletListObserver
import app.qr.dynamic.ui.OutletSelectionListener
import com.zenmelin.walletmodule.R
import com.clevertap.android.sdk.CleverTapAPI
import java.text.SimpleDateFormat
import java.util.Date
import com.zenmelin.core.R as CoreR
import com.zenmelin.profile.R as ProfileR

class DynamicQrFormFragment :
    BaseVmFragment<DynamicQrFormBinding, DynamicQrFormViewModel>(
        R.layout.fragment_dynamicqrform, DynamicQrFormViewModel::class
    ) {
    /**
     * Outlet list read by handleState at the binding's selected position; null until it is
     * assigned.
     */
    var outlets: List<Outlet>? = null
    /**
     * Outlet labels handed to the outlet picker in the HideState branch; while null, that branch
     * shows nothing.
     */
    var stringItems: ArrayList<String>? = null
    var pendingValue: String? = null
    var pendingRemark: String? = null
    var merchantIdentifier: String? = null
    var merchantProfileName: String? = null
    var viewCache: HashMap<Int, View?>? = null
    /**
     * The view lifecycle owner whose LiveData observers are already registered, so onStart can
     * tell a fresh view from a restart of the same one.
     */
    private var observedViewOwner: LifecycleOwner? = null


    override fun setupViews() {
        // The fragment itself, not its view lifecycle, becomes the owner that onStart and
        // handleState use when rebinding autoDisposable.
        viewModel.lifecycleOwner = this
    }

    override fun unbindListeners() {
    }

    override fun getLayoutId(): Int {
        return 8
    }

    override fun getVariableId(): Int {
        return 30
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The watcher is attached before the input filter. Each accepted edit then reaches the
        // ViewModel through afterTextChanged.
        binding.currencyInput.addTextChangedListener(amountWatcher)

        binding.currencyInput.filters = arrayOf(DecimalDigitsInputFilter(5, 2))
    }

    override fun onResume() {
        super.onResume()
    }

    val amountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable) {
            // Every edit, including an empty one, is posted to qrCodeValue, which the generation
            // branches later read as the amount.
            viewModel.qrCodeValue?.postValue(editable.toString())
            if (binding.currencyInput.text != null && binding.currencyInput.text.toString().isNotEmpty()) {
                // A lone decimal point cannot be parsed yet
                if (binding.currencyInput.text?.trim()?.toString() != ".") {
                    // Only the limit text changes here; the amount is still posted. For example,
                    // "4999" clears the prefix, while "4999.5" or "5000" shows max_amount.
                    if (binding.currencyInput.text.toString().toDouble() <= 4999) {
                        binding.prefixText.text = ""
                    } else {
                        binding.prefixText.text = getString(ProfileR.string.max_amount)
                    }
                }
            } else {
                // An empty field clears any limit message left from an earlier value.
                binding.prefixText.text = ""
            }

        }
    }


    override fun onStart() {
        super.onStart()
        // This rebinding runs on every start. It relies on lifecycleOwner having been set in
        // setupViews.
        viewModel.autoDisposable.bindLifecycle(viewModel.lifecycleOwner.lifecycle)
        // Both subscriptions are requested on each start. The CancelledState and DismissState
        // branches repeat them if the composite disposable has since been disposed.
        viewModel.observeDeeplinkEvents()
        viewModel.observeQrCodeEvents()
        // Matching the stored owner skips re-registration when only the fragment restarts on the
        // same view. A recreated view gets a new owner and a fresh set of observers.
        if (observedViewOwner !== viewLifecycleOwner) {
            observedViewOwner = viewLifecycleOwner
            DatabaseManager.getInstance(viewModel.context).fetchMerchantOutlet()
                .observe(viewLifecycleOwner, OutletListObserver(this))
            DatabaseManager.getInstance(viewModel.context).fetchMerchantInfo().observe(
                viewLifecycleOwner, MerchantInfoObserver(this)
            )
            viewModel.uiStateLiveData.observe(viewLifecycleOwner, DynamicQrStateObserver(this))
        }
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        /**
         * A companion function has no instance, so the fragment is passed in and every view,
         * binding and ViewModel access goes through it. The generation states post a request and
         * move to ProgressState; the result and error states hide progress first.
         */
        fun handleState(fr: DynamicQrFormFragment, value: QrState) {
            when (value) {
                is CancelledState -> {
                    val viewModel = fr.viewModel
                    // The outlet is taken from outlets at the index held in the binding's
                    // mOutletPosition, and its id is sent as a string.
                    val outletId = fr.outlets?.get(fr.binding.mOutletPosition!!)?.id.toString()
                    // Resubscribe to QR events if the previous subscriptions were disposed
                    if (viewModel.autoDisposable.compositeDisposable.isDisposed) {
                        viewModel.autoDisposable.bindLifecycle(viewModel.lifecycleOwner.lifecycle)
                        viewModel.observeQrCodeEvents()
                    }
                    val payload = DynamicQrPayload()
                    // The amount text loses its "RM" prefix and then all whitespace. For example,
                    // "RM 12.50" becomes " 12.50" and then "12.50".
                    val amount = viewModel.qrCodeValue?.value.toString().replace("RM", "")
                    payload.amount = amount.replace(Regex("\\s"), "")
                    payload.invoice = viewModel.inputText?.value.toString()
                    payload.outletId = outletId
                    // The remark is taken from the ViewModel's errorMessage value.
                    payload.remark = viewModel.errorMessage?.value.toString()
                    payload.posId = DeviceIds.getDeviceId(viewModel.context)!!.value!!
                    // Offline, no event is posted. The state becomes TimeoutHandledState, whose
                    // branch below hides progress and shows the transparent dialog.
                    if (NetworkUtils.isNetworkAvailable(viewModel.context)) {
                        viewModel.uiState.postValue(ProgressState)
                        // The event is tagged with the ViewModel's simple class name and
                        // Scope.CORE. Its result arrives through the QR code event subscription
                        // rather than through a return value.
                        RxBus.instance.post(
                            PostQRDynamicGenerationEvent(
                                payload,
                                DynamicQrFormViewModel::class.java.simpleName,
                                Scope.CORE
                            )
                        )
                    } else {
                        viewModel.uiState.postValue(TimeoutHandledState)
                    }
                }
                is LaunchDynamicQrCodeScreen -> {
                    val context = fr.requireContext()
                    // The analytics object is created on first use and kept in the shared
                    // registry, so later states reuse it.
                    if (AnalyticsRegistry.paymentLinkAnalytics == null) {
                        AnalyticsRegistry.paymentLinkAnalytics = PaymentLinkAnalytics(context)
                    }
                    val analytics = AnalyticsRegistry.paymentLinkAnalytics
                    if (analytics != null) {
                        // The CleverTap client and holder are created together the first time
                        // only, using the context stored in the analytics object.
                        if (CleverTapHolder.instance == null) {
                            CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(analytics.context)
                            CleverTapHolder.instance = CleverTapHolder()
                        }
                        val properties = HashMap<String, Any>()
                        // The timestamp pattern gives the day, short month name, year, and a
                        // 12-hour time with an AM/PM marker, in the device's default locale.
                        val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
                        properties["Date/Time"] = currentDate
                        properties["Device OS "] = "Android"
                        // The version property is a fixed string rather than a value read from the
                        // build.
                        properties["Version"] = "2.0.52"
                        CleverTapHolder.cleverTap?.pushEvent("ACT_Payment_DynamicQR", properties)
                    }
                    fr.hideProgress()
                    // An empty QR string still hides the progress and logs the event, but it does
                    // not navigate.
                    if (value.qrString!!.isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putString("AMOUNT", fr.binding.currencyInput.text.toString())
                        bundle.putString("NOTES", fr.binding.invoiceInput.text.toString())
                        // The bundle carries the raw currency text, the two other input fields
                        // under their keys, and the QR string.
                        bundle.putString("INVOICENUM", fr.binding.amountInput.text.toString())
                        bundle.putString("QRSTRING", value.qrString)
                        // EmptyState replaces the launch state before navigating, so the launch is
                        // not handled a second time from a stored state.
                        fr.viewModel.uiState.postValue(EmptyState)
                        val navController = NavHostFragment.findNavController(fr)
                        // Navigation only happens while this form is still the current
                        // destination. NavController rejects actions that are not defined on the
                        // current destination.
                        if (navController.currentDestination != null
                            && navController.currentDestination!!.id == R.id.dynamicQrFragment
                        ) {
                            // The navigation is posted to the view's queue to run on a later UI
                            // pass. If there is no view, nothing is posted.
                            fr.view?.post(NavigateToDynamicQrCodeRunnable(fr, bundle))
                        }
                    }
                }
                is DismissState -> {
                    val viewModel = fr.viewModel
                    val outletId = fr.outlets?.get(fr.binding.mOutletPosition!!)?.id.toString()
                    // The outlet name is stored on the ViewModel along with the id sent in the
                    // payload.
                    val outletName = fr.outlets?.get(fr.binding.mOutletPosition!!)?.name.toString()
                    // Resubscribe to deeplink events if the previous subscriptions were disposed
                    if (viewModel.autoDisposable.compositeDisposable.isDisposed) {
                        viewModel.autoDisposable.bindLifecycle(viewModel.lifecycleOwner.lifecycle)
                        viewModel.observeDeeplinkEvents()
                    }
                    viewModel.outletName = outletName
                    viewModel.qrCodeValue?.value.toString()
                    val amount = viewModel.qrCodeValue?.value.toString().replace("RM", "")
                    val payload = DeeplinkQrPayload()
                    // Same amount clean-up as the QR branch. The link payload carries no invoice
                    // or device id.
                    payload.amount = amount.replace(Regex("\\s"), "")
                    payload.outletId = outletId
                    payload.remark = viewModel.errorMessage?.value.toString()
                    if (NetworkUtils.isNetworkAvailable(viewModel.context)) {
                        viewModel.uiState.postValue(ProgressState)
                        RxBus.instance.post(
                            PostQrLinkGenerationLinkEvent(
                                payload,
                                DynamicQrFormViewModel::class.java.simpleName,
                                Scope.CORE
                            )
                        )
                    } else {
                        viewModel.uiState.postValue(TimeoutHandledState)
                    }
                }
                is HideState -> {
                    // Reopens the outlet picker with the current labels. If the outlet list has
                    // not arrived yet, the labels are null and the picker is not shown.
                    fr.stringItems?.let {
                        // The labels are passed as a non-null list inside let, so the picker only
                        // opens once they exist.
                        fr.showOutletPicker(
                            OutletSelectionListener(fr),
                            it
                        )
                    }
                }
                is ShowGeneratedMessages -> {
                    val context = fr.requireContext()
                    if (AnalyticsRegistry.paymentLinkAnalytics == null) {
                        AnalyticsRegistry.paymentLinkAnalytics = PaymentLinkAnalytics(context)
                    }
                    // true records a successful payment link; the error branch below records
                    // false.
                    AnalyticsRegistry.paymentLinkAnalytics?.paymentLinkEvent(true)
                    fr.viewModel.uiState.postValue(EmptyState)
                    fr.hideProgress()
                    // A blank message skips the share sheet, but the state is still reset and the
                    // progress hidden.
                    if(value.msg != "") {
                        val shareMessage = value.msg
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.setType("text/plain")
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                        fr.shareIntent(shareIntent)
                    }

                }
                is ProgressState -> fr.showProgress()
                is Timeout -> {
                    fr.hideProgress()
                    Toast.makeText(fr.requireContext(), value.timeoutMsg, Toast.LENGTH_LONG).show()
                }
                is TimeoutHandledState -> {
                    fr.hideProgress()
                    fr.showTransparentDialog()
                }
                is ConnectionErrorState -> {
                    fr.hideProgress()
                    // The local broadcast goes only to receivers registered in this app process;
                    // no handling happens in this fragment.
                    LocalBroadcastManager.getInstance(fr.requireContext())
                        .sendBroadcast(Intent("BROADCAST_UNAUTHORIZED"))
                }
                is ErrorState, SuccessState -> {
                    val context = fr.requireContext()
                    if (AnalyticsRegistry.paymentLinkAnalytics == null) {
                        AnalyticsRegistry.paymentLinkAnalytics = PaymentLinkAnalytics(context)
                    }
                    AnalyticsRegistry.paymentLinkAnalytics?.paymentLinkEvent(false)
                    fr.hideProgress()
                    val activity = fr.requireActivity()
                    val message = fr.getString(R.string.went_wrong)
                    // The custom toast layout is inflated without a parent, and its text view is
                    // filled after it is attached to the Toast.
                    val toastView = activity.layoutInflater.inflate(CoreR.layout.custom_toast, null)
                    val toast = Toast(activity.applicationContext)
                    toast.view = toastView
                    toastView.findViewById<TextView>(CoreR.id.customToastText).text = message
                    toast.duration = Toast.LENGTH_LONG
                    toast.show()
                }
                else -> {}
            }
        }
    }

}
