/*
 * Shows the static QR for the selected outlet and lets the user share it as a PDF. onStart wires
 * the shared broker and RxBus subscriptions and, when the view model holds no QR text yet, posts a
 * GetStaticQrEvent for the selected outlet, whose acknowledgement goes to QrResponseObserver. The
 * share menu item logs an analytics event and checks storage permission, moving the view model to
 * RetryState (ask for permission, request code 300) or ResetState (request the QR). handleUiState
 * in the companion turns each QrState into one UI action such as progress, toast, broadcast,
 * dialog or PDF share intent.
 */
package com.zenmelin.walletmodule.qr.staticqr

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.analytics.PaymentLinkAnalytics
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.base.event.addTo
import com.zenmelin.core.data.DataStore
import app.model.Scope
import app.broker.CentralizedEventBroker
import app.broker.StaticQrEventRelay
import app.broker.StaticQrHandler
import app.events.AckGetStaticQrEvent
import app.events.GetStaticQrEvent
import app.support.dialog.BaseVmFragment
import app.glide.AttachmentWriter
import app.glide.NetworkUtils
import com.zenmelin.walletmodule.R
import app.qr.databinding.QrCodeLayoutBinding
import app.qr.dynamic.state.*
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Binds R.layout.fragment_qrcode to a QrCodeViewModel supplied through BaseVmFragment.
 */
class QrCodeFragment : BaseVmFragment<QrCodeLayoutBinding, QrCodeViewModel>(
    R.layout.fragment_qrcode,
    QrCodeViewModel::class
) { override fun getVariableId(): Int = 30

    override fun getLayoutId(): Int = 8

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupViews() {
        // onStart binds autoDisposable to this owner's lifecycle and passes it to RxBus, so the
        // owner is stored on the view model here.
        viewModel.lifecycleOwner = this
    }

    override fun unbindListeners() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = requireContext()
        // Analytics and CleverTap holders are created lazily on first use and kept in static
        // fields, so repeated entry reuses them.
        if (AnalyticsRegistry.paymentLinkAnalytics == null) {
            AnalyticsRegistry.paymentLinkAnalytics = PaymentLinkAnalytics(context)
        }
        AnalyticsRegistry.paymentLinkAnalytics?.let { analytics ->
            if (CleverTapHolder.instance == null) {
                CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(analytics.context)
                CleverTapHolder.instance = CleverTapHolder()
            }
            // Event properties are the current time, the platform and a fixed version string. The
            // time uses the default locale as day, short month, year and 12-hour clock with an
            // AM/PM marker.
            CleverTapHolder.cleverTap?.pushEvent(
                "ACT_Payment_StaticQR",
                HashMap<String, Any>().apply {
                    put(
                        "Date/Time",
                        SimpleDateFormat("dd MMM yyyy, hh:mma").format(
                            Date()
                        )
                    )
                    put("Device OS ", "Android")
                    put("Version", "2.0.52")
                }
            )
        }
        // Registered against the view lifecycle, so the observer goes away with the view. onStart
        // adds another only when none is present.
        viewModel.uiStateData.observe(
            viewLifecycleOwner,
            StaticQrStateObserver(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without this flag the share menu would not be created.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_share, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item?.itemId) {
            // Any other menu id skips this branch and returns false, leaving the item unhandled
            // here.
            R.id.action_share -> {
                val context = requireContext()
                if (AnalyticsRegistry.paymentLinkAnalytics == null) {
                    AnalyticsRegistry.paymentLinkAnalytics = PaymentLinkAnalytics(context)
                }
                AnalyticsRegistry.paymentLinkAnalytics?.let { analytics ->
                    if (CleverTapHolder.instance == null) {
                        CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(analytics.context)
                        CleverTapHolder.instance = CleverTapHolder()
                    }
                    CleverTapHolder.cleverTap?.pushEvent(
                        "ACT_Payment_StaticQR_Generate",
                        HashMap<String, Any>().apply {
                            put(
                                "Date/Time",
                                SimpleDateFormat("dd MMM yyyy, hh:mma").format(
                                    Date()
                                )
                            )
                            put("Device OS ", "Android")
                            put("Version", "2.0.52")
                        }
                    )
                }
                val model = viewModel
                // On API 23 and above, a missing READ_EXTERNAL_STORAGE permission posts
                // RetryState, which handleUiState turns into a permission request. A granted
                // permission posts ResetState, which requests the QR. Below API 23 no state is
                // posted, though the click is still consumed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(
                            model.context,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    )
                        model.uiState.postValue(RetryState)
                    else
                        model.uiState.postValue(ResetState)
                }
                return true
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 300 is the request code used in the RetryState branch. A denied result or an empty
        // grantResults array, as on a cancelled dialog, does nothing.
        if (requestCode == 300 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            viewModel.requestQrCode()
    }


    override fun onResume() {


        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        viewModel.apply {
            // Binds the view model's disposable container to the owner lifecycle before the
            // subscriptions below are added to it.
            autoDisposable.bindLifecycle(lifecycleOwner.lifecycle)
            subscribeToEvents()
            // The broker singleton is created lazily, as in the view models.
            if (CentralizedEventBroker.instance == null)
        CentralizedEventBroker.instance =
            CentralizedEventBroker(context)
            (CentralizedEventBroker.instance as CentralizedEventBroker).apply broker@{
                lifecycleOwner.let { lifecycleOwner ->
                    CompositeDisposable().apply {
                        // GetStaticQrEvent requests go to StaticQrHandler and their
                        // acknowledgements to StaticQrEventRelay. Both are subscribed before the
                        // request further down is posted.
                        add(
                            RxBus.getInstance().toObservable(
                                lifecycleOwner,
                                GetStaticQrEvent::class.java
                            )!!
                                .subscribe(StaticQrHandler<Any>(this@broker))
                        )
                        add(
                            RxBus.getInstance()
                                .toObservable(
                                    lifecycleOwner,
                                    AckGetStaticQrEvent::class.java
                                )!!
                                .toFlowable(BackpressureStrategy.BUFFER)
                                .subscribe(StaticQrEventRelay)
                        )
                        addTo(autoDisposable)
                    }
                }
            }
            // The view model's own handling of the static QR acknowledgement runs in
            // QrResponseObserver. BUFFER keeps every acknowledgement while it catches up.
            RxBus.getInstance()
                .toObservable(lifecycleOwner, AckGetStaticQrEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(QrResponseObserver(viewModel))
                .addTo(autoDisposable)

            // Fetches only when no QR text is loaded, so returning to the screen reuses the last
            // code. value!! throws if the LiveData holds null.
            if (qrCodeText.value!!.isEmpty()) {
                // DataStore is created lazily. If no outlet is selected or it has no id, nothing
                // is requested and the state is left unchanged.
                if (DataStore.instance == null)
                    DataStore.instance = DataStore(context)
                (DataStore.instance as DataStore).getSelectedOutlet()?.id?.let { outletId ->
                    val id = outletId.toLong()
                    // With a network, progress is shown and the request is posted with the view
                    // model class name and Scope.CORE. Without one, TimeoutHandledState is posted,
                    // which handleUiState shows as the transparent dialog.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        viewModel.uiState.postValue(ProgressState)
                        RxBus.getInstance().post(
                            GetStaticQrEvent(
                                id,
                                QrCodeViewModel::class.java.simpleName,
                                Scope.CORE
                            )
                        )
                    } else
                        viewModel.uiState.postValue(
                            TimeoutHandledState
                        )
                }
            }
        }
        // onActivityCreated has usually registered the observer already. This guard avoids a
        // second observer that would handle every state twice.
        if (!viewModel.uiStateData.hasObservers())
            viewModel.uiStateData.observe(
                viewLifecycleOwner,
                StaticQrStateObserver(this)
            )
    }

    companion object{
        /**
         * The context parameter is the fragment itself. Each QrState maps to one UI action, and
         * unlisted states fall into the empty else branch.
         */
        fun handleUiState(context: QrCodeFragment, it: QrState) {
            when (it) {
                is ClosedState -> {
                    context.view?.apply {
                        // Navigation is posted to the view's message queue, so it runs after the
                        // current work on the main thread. With no view attached nothing happens.
                        post(NavigateToDynamicQrFragmentRunnable(context))
                    }
                }
                is GetStaticPdfQrCode -> {
                    context.hideProgress()
                    // An empty qrString shares nothing. qrString!! sits outside the try, so a null
                    // field throws uncaught.
                    if (it!!.qrString != "") {
                        // AttachmentWriter writes the string to a file, and the returned file is
                        // what gets shared.
                        var path=AttachmentWriter.saveAttachment(
                            it!!.qrString!!,
                            context.requireContext()
                        )

                        val share = Intent()
                        share.action = Intent.ACTION_SEND
                        share.type = "application/pdf"
                        try {
                            // FileProvider needs a provider registered with authority packageName
                            // + ".fileprovider" that covers the file's location, otherwise
                            // getUriForFile throws IllegalArgumentException. That exception, like
                            // a null path, is caught and recorded to Crashlytics instead of
                            // crashing.
                            val uriOutputFile =
                                FileProvider.getUriForFile(
                                    context.requireContext(),
                                    context.requireContext().packageName + ".fileprovider",
                                    path!!
                                )

                            share.putExtra(Intent.EXTRA_STREAM, uriOutputFile)
                            // The grant flags let the receiving app open the content URI without
                            // storage permission of its own.
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            context.shareIntent(share)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
                is RetryState -> {
                    // Request code 300 ties this request to onRequestPermissionsResult, which
                    // requests the QR once the permission is granted.
                    context.requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), 300
                    )
                }
                is ResetState -> {
                    context.viewModel.requestQrCode()
                }
                is ProgressState -> {
                    context.showProgress()
                }
                is ValidQrState->{
                    context.hideProgress()
                }
                is IdleState,LoadingState->{
                    context.hideProgress()
                    val activity = context.requireActivity()
                    val message = context.getString(R.string.went_wrong)
                    val toastView = activity.layoutInflater.inflate(com.zenmelin.core.R.layout.custom_toast, null)
                    val toast = Toast(activity.applicationContext)
                    toast.view = toastView
                    toastView.findViewById<TextView>(com.zenmelin.core.R.id.customToastText).text = message
                    toast.duration = Toast.LENGTH_LONG
                    toast.show()
                }
                is ConnectionErrorState -> {
                    context.hideProgress()
                    // A connection error is reported as a local broadcast with action
                    // BROADCAST_UNAUTHORIZED, so only receivers registered for that action in this
                    // app get it.
                    val localBroadcastManager =
                        LocalBroadcastManager.getInstance(context.requireContext())
                    localBroadcastManager.sendBroadcast(Intent("BROADCAST_UNAUTHORIZED"))
                }
                is TimeoutHandledState -> {
                    context.hideProgress()
                    context.showTransparentDialog()
                }
                is Timeout -> {
                    context.hideProgress()
                    // The server message carried by Timeout is shown as a long toast.
                    Toast.makeText(context.requireContext(),it.timeoutMsg,Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }
}
