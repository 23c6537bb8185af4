/*
 * On tap, posts a ShowMailBoxDetailsScreen for mailId, then records a CleverTap event for the
 * tapped mail. The shared analytics holders are created lazily on first use. The event carries the
 * mail subject, a timestamp, the OS and a fixed version string.
 */
package f.a.j.i.viewholder

import android.content.Context
import android.view.View
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.analytics.ContextHolderD
import app.wallet.ui.ShowMailBoxDetailsScreen
import com.zenmelin.apisdk.repository.data.remote.model.BusinessMails
import com.zenmelin.walletmodule.wallet.WalletViewModel
import com.clevertap.android.sdk.CleverTapAPI
import java.text.SimpleDateFormat
import java.util.Date

class QuavaLiaClickListener(val viewModel: WalletViewModel, val mailId: String, val context: Context, val mails: BusinessMails) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.uiState.postValue(ShowMailBoxDetailsScreen(mailId))
        // AnalyticsRegistry is shared, so the first listener to run supplies the context that all
        // later clicks reuse.
        if (AnalyticsRegistry.contextHolderD == null) {
            AnalyticsRegistry.contextHolderD =  ContextHolderD(context)
        }

        val helper = AnalyticsRegistry.contextHolderD

        if (helper != null) {
            var properties = HashMap<String, Any>()

            properties.put("Business Mail Title", mails.subject.toString())

            // Set up the CleverTap helper on first use
            if (CleverTapHolder.instance == null) {
                CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(helper.context)
                CleverTapHolder.instance = CleverTapHolder()
            }

            // Uses the default locale, with hh as a 12-hour clock hour and a as the AM/PM marker
            // placed directly after the minutes.
            val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
            properties.put("Date/Time", currentDate)
            properties.put("Device OS ", "Android")
            properties.put("Version", "2.0.52")
            // Because cleverTap is nullable, the event is dropped without error when no CleverTap
            // instance was obtained.
            CleverTapHolder.cleverTap?.pushEvent("ACT_Wallet_QuavaLia", properties)
        }

    }

}
