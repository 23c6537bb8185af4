/*
 * Reacts to two broadcast actions: "ROOTED_DEVICE" opens the rooted-device screen with a localized
 * error wrapped in AppException, and "BROADCAST_UNAUTHORIZED" logs out and restarts through
 * BoostMerchantApp; other actions are ignored.
 */
package app.databinding

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenmelin.merchant.BoostMerchantApp
import com.myboost.merchantapp.R
import app.exception.AppException

class MerchantReceiver(
    private val app: BoostMerchantApp
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "ROOTED_DEVICE" -> BoostMerchantApp.startRootedDeviceActivity(app, Thread.currentThread(), AppException(context.resources.getString(R.string.error_message_rooted_device)))
            "BROADCAST_UNAUTHORIZED" -> BoostMerchantApp.logoutAndRestart(app, app.applicationContext)
            else -> {
            }
        }
    }
}
