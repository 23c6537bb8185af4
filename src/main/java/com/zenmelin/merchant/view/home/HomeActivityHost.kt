/*
 * Hosts the merchant home screen, where a bottom navigation bar drives a nav host and a header is
 * shown or hidden for each tab. launch replaces the whole task with this activity. initData wires
 * the navigation graph and then runs the launching intent through onNewIntent, so push extras are
 * handled the same way whether they arrive at launch or later. Every tab tap goes through one
 * listener that navigates and toggles the header; for the transactions and profile tabs it also
 * creates the analytics holders on first use and sends an event. onPause clears the login results
 * held in AppState.
 */
package com.zenmelin.merchant.view.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import app.analytics.ContextHolderD as AnalyticsManager
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder as CleverTapHelper
import app.support.dialog.BaseActivity
import app.state.AppState
import com.zenmelin.apisdk.repository.data.remote.model.MailBox
import com.zenmelin.merchant.HomeNavigationListener
import app.auth.databinding.HomeBinding
import com.zenmelin.profile.views.quavalia.QuavaLiaDetails
import com.zenmelin.profile.views.profile.ProfileActivityHost
import com.zenmelin.walletmodule.receipt.PaymentStatusActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.myboost.merchantapp.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class HomeActivityHost : BaseActivity<HomeBinding, HomeViewModel>(
    R.layout.activity_home,
    viewModelClass = HomeViewModel::class
) {

    companion object {
        @JvmStatic
        fun launch(activity: Activity) = with(Intent(activity, HomeActivityHost::class.java)) {
            // CLEAR_TASK with NEW_TASK drops every activity in the current task, so this screen
            // becomes the root and back cannot return to the caller, which is also finished here.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(this)
            activity.finish()
        }
    }

    override fun getVariableId(): Int {
        return 8
    }

    override fun getViewModelVariableId(): Int {
        return 30
    }

    override fun shouldShowBackButton(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when a saved state exists; setupNavigation is also called from initData and from
        // the two-argument onRestoreInstanceState.
        if (savedInstanceState == null) setupNavigation()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val intentExtras = intent?.extras
        if (intentExtras != null) {
            // Branches are checked in order, so when both extras are present only the payment data
            // is handled; when both values are null or empty the intent is left unused.
            when {
                intentExtras.getString("PUSH_NOTIFICATION_DATA") != null && !intentExtras.getString(
                    "PUSH_NOTIFICATION_DATA"
                ).equals("") -> {
                    pushData = intentExtras["PUSH_NOTIFICATION_DATA"] as String
                    // A tapped payment notification opens its status, as the splash's push route does.
                    startActivity(Intent(this, PaymentStatusActivity::class.java).putExtra("PUSH_NOTIFICATION_DATA", pushData))
                }
                intentExtras.getString("PARAM_PUSH_NOTIFICATION_DATA_MAILID") != null && !intentExtras.getString(
                    "PARAM_PUSH_NOTIFICATION_DATA_MAILID"
                ).equals("") -> {
                    // The profile host receives the simple class name of QuavaLiaDetails, so
                    // renaming that class changes the DESTINATION value that is sent.
                    val sDestination: String = QuavaLiaDetails::class.java.simpleName
                    // Cannot be null here because the branch condition already rejected null and
                    // empty values.
                    val mailboxId = intentExtras.getString(
                        "PARAM_PUSH_NOTIFICATION_DATA_MAILID"
                    )!!
                    startActivity(
                        Intent(
                            this,
                            ProfileActivityHost::class.java
                        ).apply {
                            this.putExtra("DESTINATION", sDestination)
                            this.putExtra("BUSINESS_MAILBOX_ID", mailboxId)
                        })
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Reset on every pause. The login results put in AppState only last until this screen
        // first leaves the foreground.
        AppState.mailBox = MailBox()
        AppState.miniStatements = ArrayList()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Hands the result on to the fragment that asked (the wallet's submit issue).
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1050) {
            if (grantResults.isNotEmpty()) {
                grantResults[0]
            }
        }
    }

    override fun onRestoreInstanceState(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?,
    ) {
        // The base restore runs only with a non-null bundle, but navigation is rebuilt either way.
        savedInstanceState?.let { super.onRestoreInstanceState(it) }
        setupNavigation()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun initViews() {
        viewModel.lifecycleOwner = this
    }

    override fun initData() {
        setupNavigation()
        // Sends the launching intent through the same extras handling used for later intents.
        onNewIntent(intent)
    }

    /**
     * Each call registers the custom navigator, inflates nav_home and sets it as the graph, which
     * places the nav host at the graph's start destination.
     */
    @SuppressLint("RestrictedApi")
    fun setupNavigation() {
        val navController = findNavController(R.id.fragmentNavHost)
        val navHost = supportFragmentManager.findFragmentById(R.id.fragmentNavHost)
        // Registered before inflating, because the inflater looks up each destination's navigator
        // by name from this provider.
        navController.navigatorProvider.addNavigator(
            HomeNavigationListener(
                this,
                navHost!!.childFragmentManager,
                R.id.fragmentNavHost
            )
        )
        val navGraph = navController.navInflater.inflate(R.navigation.nav_home)
        navController.setGraph(navGraph, null)
        // setupWithNavController keeps the checked tab in step with the current destination, but
        // its item listener is replaced by the one set next, so every tap goes through the
        // handling below.
        NavigationUI.setupWithNavController(findViewById<BottomNavigationView>(R.id.nav_view), navController)
        findViewById<BottomNavigationView>(R.id.nav_view).setOnNavigationItemSelectedListener(
            object : BottomNavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                    // Any item other than transactions and wallet falls to the profile branch;
                    // only the transactions tab hides the header.
                    when (menuItem.itemId) {
                        R.id.navigation_transaction -> {
                            // No arguments or NavOptions are passed, so no popUpTo or singleTop
                            // rule applies to this move.
                            this@HomeActivityHost.findNavController(R.id.fragmentNavHost).navigate(R.id.navigation_transaction,
                                null,
                                null)
                            findViewById<View>(R.id.header).visibility = View.GONE

                            val host = this@HomeActivityHost
                            // The registry holder and the helper are created on first use and
                            // reused afterwards; the first tap that reaches here creates them with
                            // this activity as the context.
                            if (AnalyticsRegistry.contextHolderD == null) {
                                AnalyticsRegistry.contextHolderD = AnalyticsManager(host)
                            }
                            val analyticsManager = AnalyticsRegistry.contextHolderD
                            if (analyticsManager != null) {
                                val context = analyticsManager.context
                                if (CleverTapHelper.instance == null) {
                                    // cleverTap is later read with ?., so if no default instance
                                    // is returned the event is skipped without an error.
                                    CleverTapHelper.cleverTap = CleverTapAPI.getDefaultInstance(context)
                                    CleverTapHelper.instance = CleverTapHelper()
                                }
                                // Throws when the helper could not be created
                                CleverTapHelper.instance as CleverTapHelper
                                val map = HashMap<String, Any>()
                                // Timestamp pattern: two-digit day, short month name, four-digit
                                // year, then 12-hour time with an AM/PM marker, formatted in the
                                // device's default locale.
                                val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
                                map["Date/Time"] = currentDate
                                map["Device OS "] = "Android"
                                map["Version"] = "2.0.52"
                                // The payload map is built anew on each tap; only the event name
                                // tells the tabs apart.
                                CleverTapHelper.cleverTap?.pushEvent("ACT_Wallet_Transactions", map)
                            }
                        }

                        R.id.navigation_wallet -> {
                            this@HomeActivityHost.findNavController(R.id.fragmentNavHost).navigate(R.id.navigation_wallet,
                                null,
                                null)
                            findViewById<View>(R.id.header).visibility = View.VISIBLE
                        }
                        else -> {
                            this@HomeActivityHost.findNavController(R.id.fragmentNavHost).navigate(R.id.navigation_profile,
                                null,
                                null)

                            // Same first-use setup as the transactions branch; only the event name
                            // differs.
                            val host = this@HomeActivityHost
                            if (AnalyticsRegistry.contextHolderD == null) {
                                AnalyticsRegistry.contextHolderD = AnalyticsManager(host)
                            }
                            val analyticsManager = AnalyticsRegistry.contextHolderD
                            if (analyticsManager != null) {
                                val context = analyticsManager.context
                                if (CleverTapHelper.instance == null) {
                                    CleverTapHelper.cleverTap = CleverTapAPI.getDefaultInstance(context)
                                    CleverTapHelper.instance = CleverTapHelper()
                                }
                                // Throws when the helper could not be created
                                CleverTapHelper.instance as CleverTapHelper
                                val map = HashMap<String, Any>()
                                val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
                                map["Date/Time"] = currentDate
                                map["Device OS "] = "Android"
                                map["Version"] = "2.0.52"
                                CleverTapHelper.cleverTap?.pushEvent("ACT_Wallet_Profile", map)
                            }

                            // The header is shown after navigating, as on the wallet tab.
                            findViewById<View>(R.id.header).visibility = View.VISIBLE
                        }
                    }

                    // Returning true marks the tapped item as selected, whichever item it is.
                    return true
                }
            })
    }

}
