/*
 * Hosts the wallet navigation graph and routes incoming intents to a destination. startHost copies
 * at most one routing extra into a new intent and starts this activity. onNewIntent, which
 * initData also calls with the launching intent, reads the same extras. It then opens
 * PaymentStatusActivity with the push data, navigates to the dynamic QR screen, or navigates to
 * the receipt screen with the receipt as an argument. A destination listener adjusts the toolbar
 * for each screen.
 */
package com.zenmelin.walletmodule.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation.findNavController
import com.zenmelin.core.data.sharedmodel.ReceiptsModel
import app.support.dialog.BaseActivity
import com.zenmelin.walletmodule.R
import app.qr.databinding.WalletBindingBase
import app.wallet.ui.ToolbarVisibilityListener
import com.zenmelin.walletmodule.receipt.PaymentStatusActivity

class WalletActivityHost :
    BaseActivity<WalletBindingBase,
            WalletActivityHostViewModel>(R.layout.activity_qr_main_host,
        WalletActivityHostViewModel::class) {

    var backEnabled = true

    companion object {
        @JvmStatic
        fun startHost(activity: Activity, intent: Intent?) {
            val extras = intent?.extras
            val sIntent = Intent(activity, WalletActivityHost::class.java)
            // Extras are checked in priority order: a non-empty push payload wins over DYNAMIC_QR,
            // which wins over RECEIPT_DATA. When neither of the first two is present, the extras
            // must hold a ReceiptsModel under RECEIPT_DATA or the cast throws.
            if (extras != null) {
                if (extras["PUSH_NOTIFICATION_DATA"] != null && extras["PUSH_NOTIFICATION_DATA"] != "") {
                    sIntent.putExtra("PUSH_NOTIFICATION_DATA",
                        extras["PUSH_NOTIFICATION_DATA"] as String)
                } else if (extras["DYNAMIC_QR"] != null) {
                    sIntent.putExtra("DYNAMIC_QR", extras["DYNAMIC_QR"] as Boolean)
                } else {
                    sIntent.putExtra("RECEIPT_DATA", extras["RECEIPT_DATA"] as ReceiptsModel)
                }
            }
            activity.startActivity(sIntent)
        }

        /**
         * Opens the receipt carried by intent (RECEIPT_DATA), routed as in startHost.
         */
        @JvmStatic
        fun launchReceipt(activity: Activity, intent: Intent?) {
            startHost(activity, intent)
        }

    }


    override fun getLayoutId(): Int {
        return 8
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navController =
            findNavController(this, R.id.fragmentNavHostWallet)
        navController.addOnDestinationChangedListener(ToolbarVisibilityListener(this))

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val extras = intent?.extras
        if (extras != null) {
            if (extras["PUSH_NOTIFICATION_DATA"] != null && extras["PUSH_NOTIFICATION_DATA"] != "") {
                pushData = extras["PUSH_NOTIFICATION_DATA"] as String
                openPaymentStatus()
            } else if (extras.getBoolean("DYNAMIC_QR")) {
                findNavController(this,
                    R.id.fragmentNavHostWallet).navigate(R.id.dynamicQrFragment, null, null)
            } else {
                val receiptsModel = extras["RECEIPT_DATA"] as? ReceiptsModel ?: return
                val bundle = Bundle()
                bundle.putParcelable("RECEIPT_DATA", receiptsModel)
                findNavController(this,
                    R.id.fragmentNavHostWallet).navigate(R.id.receiptFragment, bundle, null)
            }
        } else if (pushData != "") {
            openPaymentStatus()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initViews() {
        viewModel.lifecycleOwner = this
    }

    override fun initData() {
        onNewIntent(intent)
    }

    override fun getVariableId(): Int {
        return 30
    }

    override fun shouldShowBackButton(): Boolean {
        return backEnabled
    }

    private fun openPaymentStatus() {
        val intent = Intent(this, PaymentStatusActivity::class.java)
        intent.putExtra("PUSH_NOTIFICATION_DATA", pushData)
        startActivity(intent)
    }

}
