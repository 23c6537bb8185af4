/*
 * Handles an outlet pick that arrives through onFailure, where position indexes
 * fragment.outletListObject. It first pushes a select-outlet analytics event, creating the shared
 * holders on first use. It then switches the fragment between the "All Outlet" view and a single
 * outlet, and refreshes wallet info when a merchant profile name is known.
 */
package app.wallet.ui

import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder
import app.analytics.ContextHolderD
import app.support.dialog.ActionCallback
import app.state.AppState
import com.zenmelin.walletmodule.wallet.WalletFragment
import com.clevertap.android.sdk.CleverTapAPI
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Callback listener invoked when the user selects a merchant outlet.
 *
 */
class OutletSelectionListener(private val fragment: WalletFragment) : ActionCallback {

    override fun onComplete() { }

    override fun onFailure(message: String, position: Int) {
        val context = fragment.requireContext()
        // The context holder is built once from the fragment's context and reused on later picks.
        if (AnalyticsRegistry.contextHolderD == null) {
            AnalyticsRegistry.contextHolderD = ContextHolderD(context)
        }
        val contextHolder = AnalyticsRegistry.contextHolderD
        if (contextHolder != null) {
            val cta = contextHolder.context
            // create the CleverTap helper on first use
            if (CleverTapHolder.instance == null) {
                CleverTapHolder.cleverTap = CleverTapAPI.getDefaultInstance(cta)
                CleverTapHolder.instance = CleverTapHolder()
            }
            if (CleverTapHolder.instance == null) {
                throw TypeCastException("null cannot be cast to non-null type com.zenmelin.analytics.CleverTapHelper")
            }
            val eventData = HashMap<String, Any>()
            // The timestamp uses a 12-hour clock with an AM/PM marker, formatted in the default
            // locale.
            val dateFormat = SimpleDateFormat("dd MMM yyyy, hh:mma")
            val currentDate = dateFormat.format(Date())
            eventData["Date/Time"] = currentDate
            eventData["Device OS "] = "Android"
            eventData["Version"] = "2.0.52"
            CleverTapHolder.cleverTap?.pushEvent("ACT_Wallet_SelectOutlet", eventData)
        }

        // The outlet is matched by name. A null list, entry or name makes equals false, so that
        // case takes the single-outlet branch.
        if (fragment.outletListObject?.get(position)?.name.equals("All Outlet")) {
            fragment.hasSingleOutlet = true
            fragment.viewModel.setTitle("All Outlet")
            // Entry 0 receives the fragment's combined wallet value, whichever position was
            // picked.
            fragment.outletListObject?.get(0)?.walletValue = fragment.walletValue
            AppState.instance.setStatus(fragment.outletListObject!![position].name.toString())
        } else {
            fragment.selectOutlet(position)

            fragment.outletListObject?.get(position)?.let {
                it.name?.let { name ->
                    fragment.viewModel.setTitle(name)
                }
            }

            fragment.hasSingleOutlet = false
        }

        fragment.merchantProfileName?.let {
            // Runs after either branch, and outletListObject must be non-null here or the !!
            // throws.
            val outlet = fragment.outletListObject!![position]
            fragment.updateWalletInfo(it, outlet)
        }
    }
}
