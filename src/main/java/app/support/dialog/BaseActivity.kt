/*
 * Base screen that sets up an optional toolbar, forwards push payloads to a payment-status screen,
 * and offers a loading dialog and a support help menu. Subclasses supply shouldShowBackButton,
 * initViews and initData, and onCreate calls the last two before it builds the loading dialog. The
 * push receiver is registered only between onResume and onPause, so payloads broadcast while the
 * screen is paused are not forwarded here. showHelpMenu and startIntentChooser both use
 * BottomSheetDrawerDialog, whose listeners dismiss the drawer after an option or a selection.
 */
package app.support.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.AnalyticsRegistry
import app.analytics.OnboardingAnalytics
import app.calendar.drawer.ButtonListView
import app.calendar.drawer.ProgressDialog
import app.options.SupportOption
import app.ui.dialog.BottomSheetDrawerDialog
import com.zenmelin.boostuisdk.component.imageview.ImageView
import com.zenmelin.core.R
import com.zenmelin.core.ui.MerchantViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import galvetro.ItemListModel
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

abstract class BaseActivity<B : ViewDataBinding, VM : MerchantViewModel>(
    @LayoutRes
    layoutId: Int,
    viewModelClass: KClass<VM>
) : app.base.BaseActivity<B, VM>(layoutId, viewModelClass) {

    /**
     * Created at the end of onCreate and null until then, so a showLoading call made from
     * initViews or initData does nothing.
     */
    var loadingDialog: ProgressDialog? = null

    /**
     * Last non-empty push payload forwarded to the payment-status screen; it stays empty until one
     * arrives.
     */
    var pushData = ""

    /**
     * Reads the string extra PUSH_NOTIFICATION_DATA and, when it is present and non-empty, starts
     * the payment-status activity with the same extra; a missing or empty value starts nothing.
     */
    private var pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.extras
            val extras = bundle?.getString("PUSH_NOTIFICATION_DATA")
            if (extras != null) {
                if (extras.isEmpty()) {
                    return
                }

                // The target class is looked up by name at run time, so Class.forName throws
                // ClassNotFoundException if that class is not in the app.
                val clazz = Class.forName("com.zenmelin.walletmodule.receipt.PaymentStatusActivity")

                val intent =
                    Intent(applicationContext, clazz)
                pushData = extras
                intent.putExtra("PUSH_NOTIFICATION_DATA", pushData)
                startActivity(intent)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A layout without a toolbar view yields null here and skips all action bar setup,
        // including the business icon.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            // The title is blanked so the action bar shows no text; the up arrow appears only when
            // the subclass asks for it, and otherwise the business icon is made visible.
            supportActionBar?.title = ""
            supportActionBar?.setDisplayHomeAsUpEnabled(shouldShowBackButton())
            if (!shouldShowBackButton()) {
                val iconBusiness: ImageView =
                    findViewById(R.id.icon_business)
                iconBusiness.visibility = View.VISIBLE
            }
        }
        // Subclass hooks run after the toolbar setup, with initViews always before initData.
        initViews()
        initData()
        // Built last, so any showLoading call during initViews or initData returns early without
        // showing anything.
        loadingDialog = ProgressDialog(this)

    }

    /**
     * The toolbar's up arrow (android.R.id.home) behaves like the system back button; all other
     * items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Controls the up arrow and, when false, makes the business icon visible; onCreate reads it
     * twice.
     */
    abstract fun shouldShowBackButton(): Boolean

    abstract fun initViews()
    abstract fun initData()

    override fun onStart() {
        super.onStart()
    }

    /**
     * Removes the push receiver registered in onResume and cancels a loading dialog that is
     * showing, so the dialog does not stay up while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        val localBroadcast = LocalBroadcastManager.getInstance(applicationContext)
        localBroadcast.unregisterReceiver(pushReceiver)


        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.cancel()
        }
    }

    /**
     * Registered on every resume and removed on every pause, so pushes are handled only while this
     * screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        val localBroadcast = LocalBroadcastManager.getInstance(this)
        localBroadcast.registerReceiver(pushReceiver, IntentFilter("com.zenmelin.merchant.pushreceive"))


    }

    /**
     * Callable from any thread: the checks and the dismissal both run on the UI thread, and
     * nothing happens when the dialog is null or hidden, or the activity is finishing.
     */
    fun hideLoading() {
        try {
            runOnUiThread {
                if (loadingDialog != null && loadingDialog!!.isShowing && !isFinishing) {
                    loadingDialog!!.dismiss()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Returns early when the dialog has not been built yet. Otherwise it posts ShowDialogRunnable
     * to the UI thread, but only when the dialog is not already showing and the activity is not
     * finishing.
     */
    fun showLoading() {
        try {
            if (loadingDialog == null) return

            if (!loadingDialog!!.isShowing && !isFinishing) {
                runOnUiThread(ShowDialogRunnable(this))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Drawer from the latest showHelpMenu call; its button listener dismisses whatever drawer this
     * field holds at click time.
     */
    private var drawerDialog: BottomSheetDrawerDialog? = null
    fun startIntentChooser(intent: Intent, contactSupport: String) {
        // resolveActivity returns null when no installed app can handle the intent, and in that
        // case an error drawer is shown instead of the chooser.
        if (intent.resolveActivity(packageManager) == null) {
            val itemModel = ItemListModel(
                title = getString(R.string.error),
                subtitle = getString(R.string.no_application_found),
                body = getString(R.string.not_exist),
                items = null
            )
            // The listener gets the dialog through this holder once it has been built
            val dialogRef = Ref.ObjectRef<BottomSheetDrawerDialog?>()
            val listener = DrawerDialogListener(dialogRef)
            val dialog =
                BottomSheetDrawerDialog(
                    this,
                    listener,
                    "TYPE_ROUNDED_BUTTON_DRAWER",
                    drawerModel = itemModel
                )
            // Filled in after construction because the dialog needs the listener first;
            // DrawerDialogListener then dismisses and cancels it on any item selection.
            dialogRef.element = dialog
            dialog.show()
        } else {
            // Wrapping the intent in a chooser titled contactSupport lets the user pick which app
            // handles it.
            startActivity(Intent.createChooser(intent, contactSupport))
        }
    }

    /**
     * Each call builds a new drawer and overwrites drawerDialog without dismissing one that is
     * already shown.
     */
    fun showHelpMenu() {

        val itemModel = ItemListModel(
            title = getString(R.string.how_can_we_help_label),
            subtitle = "",
            body = "",
            items = null
        )

        // Each handled option starts its own intent and records its name through the shared
        // OnboardingAnalytics, which is created on first use. The drawer is then dismissed;
        // options not listed below only dismiss it.
        val buttonListListener = object :
            ButtonListView.ButtonListListener {
            override fun onButtonClick(menuItem: SupportOption) {
                when (menuItem) {
                    SupportOption.CALL -> {
                        try {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call; failures are sent to Crashlytics and printed.
                            val callIntent =
                                Intent(Intent.ACTION_DIAL)
                            callIntent.data = Uri.parse(getString(R.string.boost_contact_number))
                            startActivity(callIntent)
                            // The analytics instance lives in AnalyticsRegistry, so once it has
                            // been created here every later option reuses it.
                            if (AnalyticsRegistry.onboardingAnalytics == null) {
                                AnalyticsRegistry.onboardingAnalytics =
                                    OnboardingAnalytics(this@BaseActivity)
                            }
                            AnalyticsRegistry.onboardingAnalytics?.onboarding("CALL")
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            e.printStackTrace()
                        }
                    }
                    SupportOption.EMAIL -> {
                        try {
                            // A mailto URI with ACTION_SENDTO limits the handlers to mail apps,
                            // and the subject and body start empty.
                            val intent =
                                Intent(
                                    Intent.ACTION_SENDTO, Uri.fromParts(
                                        "mailto", getString(R.string.boost_business_email), null
                                    )
                                )
                            intent.putExtra(Intent.EXTRA_SUBJECT, "")
                            intent.putExtra(Intent.EXTRA_TEXT, "")
                            // Routed through startIntentChooser, so a device with no mail app gets
                            // the error drawer instead.
                            startIntentChooser(intent, getString(R.string.send_email_label))

                            // Passing zero for both animation resources turns off the transition
                            // animation.
                            overridePendingTransition(0, 0)

                            if (AnalyticsRegistry.onboardingAnalytics == null) {
                                AnalyticsRegistry.onboardingAnalytics =
                                    OnboardingAnalytics(this@BaseActivity)
                            }
                            AnalyticsRegistry.onboardingAnalytics?.onboarding("EMAIL")
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            e.printStackTrace()
                        }
                    }
                    SupportOption.FAQ -> {
                        // This screen is finished before the FAQ list activity, found by class
                        // name, is started, so going back from that list does not return here.
                        finish()

                        val clazz = Class.forName("com.zenmelin.support.view.list.FAQListActivity")

                        val intent = Intent(this@BaseActivity, clazz)
                        startActivity(intent)

                        if (AnalyticsRegistry.onboardingAnalytics == null) {
                            AnalyticsRegistry.onboardingAnalytics =
                                OnboardingAnalytics(this@BaseActivity)
                        }
                        AnalyticsRegistry.onboardingAnalytics?.onboarding("FAQ")
                    }
                    SupportOption.TUTORIAL -> {
                        // Opens the tutorial link from string resources in whichever app handles
                        // ACTION_VIEW for it.
                        val browserIntent =
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.boost_business_channel))
                            )
                        startActivity(browserIntent)
                        if (AnalyticsRegistry.onboardingAnalytics == null) {
                            AnalyticsRegistry.onboardingAnalytics =
                                OnboardingAnalytics(this@BaseActivity)
                        }
                        AnalyticsRegistry.onboardingAnalytics?.onboarding("TUTORIAL")
                    }
                    else -> {
                    }
                }
                // Runs after every branch, including unhandled options and the FAQ branch that has
                // already finished the activity.
                drawerDialog?.dismiss()
            }
        }

        drawerDialog =
            BottomSheetDrawerDialog(
                this,
                buttonListListener,
                "TYPE_FOUR_BUTTON_DRAWER",
                buttonList = listOf(SupportOption.ENABLE_ALL),
                drawerModel = itemModel
            )
        drawerDialog?.show()
    }
}
