/*
 * Shows a received payment built from push notification JSON and, on request, a drawer with the
 * receipt details. initData logs an analytics event through CleverTap and parses the
 * PUSH_NOTIFICATION_DATA extra into receiptModel. It binds that model to the layout and observes
 * the view model's receiptStateData through PaymentStatusObserver. The companion functions take
 * the activity as their argument: handleEvent switches on each ReceiptState, while submitIssue and
 * finishWithReceipt act on receiptModel. Because receiptModel is only set when the extra exists,
 * those paths depend on initData having parsed it.
 */
package com.zenmelin.walletmodule.receipt

import android.Manifest
import android.app.Dialog
import android.content.Intent
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.analytics.PaymentLinkAnalytics
import app.support.dialog.BaseActivity
import com.zenmelin.core.data.sharedmodel.ReceiptsModel
import app.receipt.state.PaymentStatusActions
import app.receipt.state.PaymentStatusObserver
import app.receipt.state.ReceiptCleared
import app.receipt.state.ReceiptOpened
import app.receipt.state.ReceiptState
import app.receipt.state.ReceiptSubmitted
import app.state.AppState
import app.glide.DateUtils
import com.zenmelin.support.view.history.SubmittedTicketsActivityHost
import app.ui.drawer.PaymentSuccessDrawer
import galvetro.PaymentStatus
import com.zenmelin.walletmodule.R
import app.qr.databinding.PaymentStatusBinding
import com.zenmelin.walletmodule.wallet.WalletActivityHost
import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import kotlin.jvm.internal.Ref

class PaymentStatusActivity : BaseActivity<PaymentStatusBinding, PaymentStatusViewModel> (R.layout.fragment_paymentstatus,
    PaymentStatusViewModel::class){

    /**
     * Built only in the ReceiptCleared branch of handleEvent and passed to the
     * PaymentSuccessDrawer.
     */
    lateinit var drawerData: PaymentStatus

    /**
     * Reading this before initData has parsed the notification extra throws
     * UninitializedPropertyAccessException.
     */
    lateinit var receiptModel: ReceiptsModel

    override fun getLayoutId(): Int {
        return 8
    }

    override fun getVariableId(): Int {
        return 30
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this@PaymentStatusActivity.finish()
    }


    /**
     * The view model needs this owner before anything observes or subscribes through it.
     */
    override fun initViews() {
        viewModel?.lifecycleOwner = this@PaymentStatusActivity
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Returned by shouldShowBackButton; it starts as true and nothing in this class changes it.
     */
    var allowBack: Boolean = true

    override fun shouldShowBackButton(): Boolean {
        return allowBack
    }

    override fun initData() {
        // PaymentLinkAnalytics and CleverTapHolder are shared holders, created here only if
        // missing; the same check is repeated before each event push below.
        if (AnalyticsRegistry.paymentLinkAnalytics == null) {
            AnalyticsRegistry.paymentLinkAnalytics = PaymentLinkAnalytics(this@PaymentStatusActivity)
        }
        AnalyticsRegistry.paymentLinkAnalytics?.let { analytics ->
            val map = HashMap<String, Any>()
            map["bool"] = true
            if (CleverTapHolder.instance == null) {
                CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(analytics.context)
                CleverTapHolder.instance = CleverTapHolder()
            }
            // The timestamp is day, short month, year and 12-hour time with an AM/PM marker,
            // formatted in the device's default locale.
            map["Date/Time"] = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
            map["Device OS "] = "Android"
            map["Version"] = "2.0.52"
            CleverTapHolder.cleverTap?.pushEvent("Outcome_Payment_Received", map)
        }

        // If the extra is missing, receiptModel stays unset and nothing is bound.
        intent.extras?.getString("PUSH_NOTIFICATION_DATA")?.let {
            // The string is parsed first into a JsonObject and then mapped onto ReceiptsModel.
            Gson().fromJson(it, JsonObject::class.java).let { jsonObject ->
                receiptModel = Gson().fromJson(jsonObject, ReceiptsModel::class.java)
                // The prefixed text is stored back into the model, so an amount of "12.50" reads
                // "RM 12.50" in the binding, the drawer and the extra passed by finishWithReceipt.
                receiptModel.amount = StringBuilder("RM ").append(receiptModel.amount).toString()
                binding.setAmount(receiptModel.title)
                binding.setStatus(receiptModel.payerName)
                binding.setReference(receiptModel.amount)
            }
        }

        viewModel?.receiptStateData?.observe(this, PaymentStatusObserver(this))
        AppState.isDirty = true
    }

    /**
     * Only a non-null receipt number opens the ticket screen, prefilled with that number; this
     * activity then finishes.
     */
    fun openSubmittedTickets() {
        if (receiptModel.receiptNo != null) {
            val intent = Intent(this@PaymentStatusActivity, SubmittedTicketsActivityHost::class.java)
            intent.putExtra("isFromOnboarding", false)
            intent.putExtra("PREFILL_MESSAGE", receiptModel.receiptNo)
            intent.putExtra("REDIRECT_FROM_TRANSACTION_DETAIL",true)
            startActivity(intent)
            finish()
        }
    }

    companion object {
        /**
         * Extra key under which finishWithReceipt passes receiptModel to the wallet host.
         */
        const val RECEIPT_DATA = "RECEIPT_DATA"

        @JvmStatic
        fun submitIssue(activity: PaymentStatusActivity) {
            activity.openSubmittedTickets()
        }

        @JvmStatic
        fun finishWithReceipt(activity: PaymentStatusActivity) {
            // This activity finishes first, then the wallet host starts with the receipt attached.
            activity.finish()
            WalletActivityHost.startHost(activity, Intent().apply {
                putExtra(RECEIPT_DATA, activity.receiptModel)
            })
        }

        @JvmStatic
        fun handleEvent(activity: PaymentStatusActivity, it: ReceiptState) {
            when (it) {
                is ReceiptSubmitted -> {
                    activity.finish()
                }
                is ReceiptCleared -> {
                    if (AnalyticsRegistry.paymentLinkAnalytics == null) {
                        AnalyticsRegistry.paymentLinkAnalytics = PaymentLinkAnalytics(activity)
                    }
                    AnalyticsRegistry.paymentLinkAnalytics?.let { analytics ->
                        if (CleverTapHolder.instance == null) {
                            CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(analytics.context)
                            CleverTapHolder.instance = CleverTapHolder()
                        }
                        val map = HashMap<String, Any>()
                        map["Date/Time"] = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
                        map["Device OS "] = "Android"
                        map["Version"] = "2.0.52"
                        CleverTapHolder.cleverTap?.pushEvent("ACT_Payment_ViewDetails", map)
                    }

                    // The holder goes to PaymentStatusActions before the drawer exists; the
                    // actions object can reach the drawer only after element is assigned further
                    // down.
                    val dialog = Ref.ObjectRef<PaymentSuccessDrawer?>()
                    dialog.element = null
                    activity.run {
                        // Title, receipt number, payer name, outlet name and transaction time must
                        // be non-null here, or the !! assertions throw.
                        drawerData = PaymentStatus(
                            titleKey = getString(R.string.total_amount),
                            titleValue = receiptModel.amount.toString(),
                            header = receiptModel.title!!,
                            description = "",
                            primaryButtonTitle = getString(R.string.share).toString(),
                            secondaryButtonTitle = getString(R.string.submit_issues).toString(),
                            transactionId = receiptModel.receiptNo!!,
                            paidBy = receiptModel.payerName!!,
                            phoneNum = StringBuilder("+XX XX XXX ")
                                .append(receiptModel.payerMsisdn).toString(),
                            invoiceNo = receiptModel.run {
                                // A null or empty invoice number is replaced with "N/A" in the
                                // model itself, so later reads of invoiceNo also see "N/A".
                                if (invoiceNo.isNullOrEmpty()) {
                                    invoiceNo = "N/A"
                                }
                                invoiceNo!!
                            },
                            outletName = receiptModel.outletName!!,
                            date = DateUtils.formatDisplayString(receiptModel.transactionTime!!),
                            notes = receiptModel.run {
                                // Notes follow the same rule as the invoice number and become
                                // "N/A" in the model when null or empty.
                                if (notes.isNullOrEmpty()) {
                                    notes = "N/A"
                                }
                                notes!!
                            }
                        )

                        // Removes the "RM " prefix added in initData, for example "RM 12.50" gives
                        // 12.5f. A missing amount, which reads "RM null", skips this event.
                        receiptModel.amount
                            ?.replace("RM ", "")?.toFloatOrNull()
                            ?.let {
                                if (AnalyticsRegistry.paymentLinkAnalytics == null) {
                                    AnalyticsRegistry.paymentLinkAnalytics = PaymentLinkAnalytics(activity)
                                }
                                AnalyticsRegistry.paymentLinkAnalytics?.let { analytics ->
                                    val map = HashMap<String, Any>()
                                    // The value sent is the parsed float, for example 12.5f for
                                    // "RM 12.50", not the display string.
                                    map["Receive_Amount"] = it
                                    if (CleverTapHolder.instance == null) {
                                        CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(analytics.context)
                                        CleverTapHolder.instance = CleverTapHolder()
                                    }
                                    map["Date/Time"] = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
                                    map["Device OS "] = "Android"
                                    map["Version"] = "2.0.52"
                                    CleverTapHolder.cleverTap?.pushEvent("Receive_Amount", map)
                                }
                            }

                        // Inside activity.run, this refers to the activity, which the drawer
                        // receives as its context.
                        dialog.element = PaymentSuccessDrawer(
                            this,
                            PaymentStatusActions(activity, dialog),
                            drawerData
                        )
                    }
                    dialog.element!!.show()
                }

                is ReceiptOpened -> {
                    // Only the permission request happens here; Android delivers the result
                    // through the activity's permission result callback.
                    activity.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 300)
                }
                else -> {}
            }
        }
    }
}
