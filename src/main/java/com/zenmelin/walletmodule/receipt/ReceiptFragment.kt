/*
 * Shows one receipt passed in the fragment arguments and lets the user share it as a PDF. The
 * share menu item checks the storage permission and posts a ReceiptState to the view model's
 * uiState. handleUiState turns each state into one UI action: a permission request, a progress
 * spinner, a share sheet, a dialog or a toast. Sharing posts a PostGetShareReceipt event on RxBus,
 * and the subscriptions made in onStart hand it to the shared event broker. AckPostShareReceipt
 * events go both to ShareReceiptAckForwarder and to a ReceiptStateMapper built with the view
 * model. onStart must run before shareReceipt, because onStart is what fills receiptsModel.
 */
package com.zenmelin.walletmodule.receipt

import android.content.Intent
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
import app.broker.ShareReceiptAckForwarder
import app.broker.CentralizedEventBroker
import app.broker.GetSharedReceiptHandler
import app.events.AckPostShareReceipt
import app.events.PostGetShareReceipt
import app.glide.AttachmentWriter
import app.glide.NetworkUtils
import app.model.Scope
import app.qr.databinding.ReceiptLayoutBinding
import app.receipt.state.*
import app.support.dialog.BaseVmFragment
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.core.data.sharedmodel.ReceiptsModel
import com.zenmelin.walletmodule.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.zenmelin.base.event.addTo

class ReceiptFragment : BaseVmFragment<ReceiptLayoutBinding, ReceiptViewModel>(
    R.layout.fragment_receipt
    ,ReceiptViewModel::class
) {
    /**
     * Set from the fragment arguments in onStart. Reading it before then, as shareReceipt does,
     * throws because the property is lateinit.
     */
    lateinit var receiptsModel: ReceiptsModel
    override fun getVariableId(): Int {
        return 30
    }

    override fun getLayoutId(): Int {
        return 8
    }

    override fun setupViews() {
        // Everything in onStart reads the view model's lifecycleOwner, so it is pointed at this
        // fragment here.
        viewModel.lifecycleOwner = this
    }

    override fun onStart() {
        super.onStart()
        val model = viewModel
        val autoDisposable = model.autoDisposable
        val lifecycle = model.lifecycleOwner.lifecycle
        // Ties the view model's disposable container to this fragment's lifecycle. Every
        // subscription made below is added to that container.
        autoDisposable.bindLifecycle(lifecycle)
        val context = model.context
        // The shared event broker is created on first use
        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(context)
        }
        val broker = CentralizedEventBroker.instance as CentralizedEventBroker
        val lifecycleOwner = model.lifecycleOwner
        val disposables = CompositeDisposable()
        // PostGetShareReceipt events, posted by shareReceipt, are handled by
        // GetSharedReceiptHandler using the shared broker.
        disposables.add(
            RxBus.getInstance().toObservable(lifecycleOwner, PostGetShareReceipt::class.java)!!
                .subscribe(GetSharedReceiptHandler<Any>(broker))
        )
        // BUFFER keeps every acknowledgement queued while the subscriber is slower, and the queue
        // has no size limit.
        disposables.add(
            RxBus.getInstance().toObservable(lifecycleOwner, AckPostShareReceipt::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(ShareReceiptAckForwarder)
        )
        disposables.addTo(model.autoDisposable)
        // A second subscription to the same acknowledgement type feeds ReceiptStateMapper with the
        // view model, so each ack reaches both the forwarder and the mapper.
        val ackDisposable = RxBus.getInstance().toObservable(model.lifecycleOwner, AckPostShareReceipt::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(ReceiptStateMapper(model))
        ackDisposable.addTo(model.autoDisposable)
        val bundle = arguments
        // Both !! operators throw if the fragment has no arguments or has no parcelable under
        // RECEIPT_DATA, so whoever opens this screen must supply it.
        receiptsModel = bundle?.getParcelable<ReceiptsModel>("RECEIPT_DATA")!!

        binding.setReceiptsModel(receiptsModel)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // States are observed with the view lifecycle, so the observer is removed when the view is
        // destroyed.
        viewModel.uiStateLiveData.observe(this.viewLifecycleOwner,
            ReceiptFragmentObserver(this)
        )
        // This enabled callback intercepts back presses while the view exists. The dispatcher
        // drops it when viewLifecycleOwner is destroyed.
        val backCallback = ReceiptBackCallback(this, true)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without this call, the host never calls onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_share, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                val model = viewModel
                // Runtime permissions start at API 23. Below that the permission is granted at
                // install, so ReceiptShared is posted directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    // 0 means PERMISSION_GRANTED. Any other result posts ReceiptOpened, and
                    // handleUiState answers that with a permission request.
                    if (ContextCompat.checkSelfPermission(model.context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        model.uiState.postValue(ReceiptOpened)
                    } else {
                        model.uiState.postValue(ReceiptShared)
                    }
                } else {
                    model.uiState.postValue(ReceiptShared)
                }
                // The share item is consumed here; every other item returns false.
                true
            }
            else -> false
        }
    }

    fun shareReceipt(){
        val receiptNo = receiptsModel.receiptNo
        // A receipt with no number is ignored, and no state is posted.
        if (receiptNo != null) {
            val model = viewModel
            // When offline, ReceiptClosed is posted instead of a request; that state hides
            // progress and shows the transparent dialog.
            if (NetworkUtils.isNetworkAvailable(model.context)) {
                model.uiState.postValue(ReceiptCopied)
                val instance = RxBus.getInstance()
                val simpleName = ReceiptViewModel::class.java.simpleName
                val scope = Scope.CORE
                // The event carries the receipt number, the view model's simple class name and
                // Scope.CORE.
                instance.post(PostGetShareReceipt(receiptNo, simpleName, scope))
            } else {
                model.uiState.postValue(ReceiptClosed)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 300 is the request code that handleUiState uses for READ_EXTERNAL_STORAGE. An empty
        // result array means the request was cancelled. Only a granted first permission goes on to
        // shareReceipt.
        if (requestCode == 300)
        {
            if (grantResults.size == 0 || grantResults[0] != 0) {
            }
            else
            shareReceipt()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun unbindListeners() {
    }

    companion object {
        /**
         * Maps each ReceiptState to one UI action on the given fragment. Any state not listed
         * falls through to the empty else branch.
         */
        fun handleUiState(fragment: ReceiptFragment, receiptState: ReceiptState) {
            when (receiptState) {
                is ReceiptOpened -> {
                    fragment.requestPermissions(
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                        300
                    )
                }
                ReceiptCopied -> {
                    fragment.showProgress()
                }
                ReceiptLoading -> {
                    fragment.requireActivity().finish()
                }
                ReceiptShared -> {
                    fragment.shareReceipt()
                }
                is ReceiptSuccess -> {
                    fragment.hideProgress()
                     // data must be non-null. An empty payload only hides the progress and shares
                     // nothing.
                     if (receiptState.data!!.isNotEmpty()) {
                         val photoFile =
                             AttachmentWriter.saveAttachment(receiptState.data!!, fragment.requireContext())
                         try {
                             val sharingIntent = Intent(Intent.ACTION_SEND)
                             sharingIntent.type = "application/pdf"
                             // The authority must match a FileProvider registered as the package
                             // name plus .fileprovider. If the file lies outside that provider's
                             // paths, getUriForFile throws, and the catch records the exception to
                             // Crashlytics and shows a toast.
                             val photoURI = FileProvider.getUriForFile(
                                 fragment.requireContext(),
                                 fragment.requireContext().packageName + ".fileprovider",
                                 photoFile!!
                             )
                             sharingIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
                             // These flags give the receiving app temporary read and write access
                             // to the content URI.
                             sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                             sharingIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                             fragment.shareIntent(sharingIntent)
                         } catch (exception: Exception) {
                             FirebaseCrashlytics.getInstance().recordException(exception)
                             Toast.makeText(fragment.requireContext(), R.string.went_wrong, Toast.LENGTH_LONG).show()
                         }
                     }
                }
                is ReceiptError -> {
                    fragment.hideProgress()
                    val activity = fragment.requireActivity()
                    val message = fragment.getString(R.string.went_wrong)
                    // The core module's custom toast layout is inflated without a parent, and its
                    // text view is filled with the generic error message.
                    val toastView = activity.layoutInflater.inflate(com.zenmelin.core.R.layout.custom_toast, null)
                    val toast = Toast(activity.applicationContext)
                    toast.view = toastView
                    toastView.findViewById<TextView>(com.zenmelin.core.R.id.customToastText).text = message
                    toast.duration = Toast.LENGTH_LONG
                    toast.show()
                }
                ReceiptClosed -> {
                    fragment.hideProgress()
                    fragment.showTransparentDialog()
                }
                ReceiptEmpty->{
                    fragment.hideProgress()
                    // Only receivers registered with LocalBroadcastManager in this process get
                    // BROADCAST_UNAUTHORIZED.
                    LocalBroadcastManager.getInstance(fragment.requireContext())
                        .sendBroadcast(Intent("BROADCAST_UNAUTHORIZED"))
                }
                is ReceiptTimeout -> {
                    fragment.hideProgress()
                    // The toast shows the message carried by the timeout state itself.
                    Toast.makeText(fragment.requireContext(), receiptState.timeoutMessage, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }
}
