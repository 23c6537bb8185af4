/*
 * Runs the launch screen. It styles the status bar, logs an app-open CleverTap event and checks
 * the device for su access. Unless AppState.isEnabled is set, which a positive check does, it
 * starts the in-app update manager when online and starts the view model's splash flow. Update
 * results return through the InAppUpdateHandler callbacks and onActivityResult. Each either
 * resumes the splash flow or shows an update dialog that the back key and outside touches cannot
 * close, and that links to the store listing. Launch extras for a payment notification or a
 * business mailbox replace this screen with the matching destination.
 */
package com.zenmelin.merchant.view.splash

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.AnalyticsRegistry
import app.analytics.CleverTapHolder as CleverTapHelper
import app.analytics.OnboardingAnalytics
import app.ui.dialog.UpdateAppDialog
import app.calendar.drawer.OverlayView.OverlayListener
import app.support.dialog.BaseActivity
import app.splash.state.SplashStateObserver
import app.state.AppState
import app.glide.NetworkUtils
import com.zenmelin.core.R as CoreR
import app.auth.databinding.ActivitySplashBinding
import com.zenmelin.profile.views.quavalia.QuavaLiaDetails
import com.zenmelin.profile.views.profile.ProfileActivityHost
import app.binding.base.BindingHolder
import com.zenmelin.update_manager.FlexibleTypes
import com.zenmelin.update_manager.InAppUpdateManager
import com.zenmelin.walletmodule.receipt.PaymentStatusActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.myboost.merchantapp.R
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>(R.layout.activity_splash, SplashViewModel::class), InAppUpdateManager.InAppUpdateHandler {

    override fun getLayoutId(): Int {
        return 8
    }

    override fun getVariableId(): Int {
        return 30
    }

    /**
     * Null until initData creates the manager; it stays null when offline or when
     * AppState.isEnabled is set.
     */
    var appUpdateManager: InAppUpdateManager? = null

    override fun shouldShowBackButton(): Boolean {
        return false
    }

    override fun initViews() {

        viewModel.lifecycleOwner = this

    }

    /**
     * Any update-check error shows the prompt; a null throwable is just skipped.
     */
    override fun onInAppUpdateError(code: Int, error: Throwable?) {
        showUpdatePrompt()
        error?.printStackTrace()
    }

    override fun onInAppUpdateStatus(status: BindingHolder?) {

        // status must be non-null, or the !! throws.
        val info = status!!.binder
        // Codes 2 and 3 continue the splash flow. Code 1 (no update) leaves the flow begun in
        // initData running. A null binder or any other code shows the update prompt.
        if ((info != null && info.updateAvailability() == 2) || (info != null && info.updateAvailability() == 3)) {
            viewModel.beginSplashFlow()
        } else if (info == null || info.updateAvailability() != 1) {
            showUpdatePrompt()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // 300 is the request code handed to InAppUpdateManager in initData, so only results of its
        // update flow are handled here.
        if (requestCode == 300) {

            if (resultCode != AppCompatActivity.RESULT_OK) {
                // Any result other than RESULT_OK sets the manager's retry flag before the prompt
                // is shown.
                appUpdateManager!!.flexibleUpdateRetry = true
                showUpdatePrompt()
            }
        }
        // super still receives every result, including request code 300.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun initData() {

        supportActionBar?.hide()
        window.apply {
            // statusBarColor only takes effect when the window draws system bar backgrounds.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@SplashActivity, android.R.color.white)
        }

        // This is the same lazy registry and CleverTap setup used by the onboarding screen. The
        // event is pushed before any other check.
        if (AnalyticsRegistry.onboardingAnalytics == null) {
            AnalyticsRegistry.onboardingAnalytics = OnboardingAnalytics(this)
        }
        AnalyticsRegistry.onboardingAnalytics?.let { analytics ->
            if (CleverTapHelper.instance == null) {
                CleverTapHelper.cleverTap = CleverTapAPI.getDefaultInstance(analytics.context)
                CleverTapHelper.instance = CleverTapHelper()
            }
            val map = HashMap<String, Any>()
            val currentDate = SimpleDateFormat("dd MMM yyyy, hh:mma").format(Date())
            map["Date/Time"] = currentDate
            map["Device OS "] = "Android"
            map["Version"] = "2.0.52"
            CleverTapHelper.cleverTap?.pushEvent("ACT_APP_OPEN", map)
        }
        // A positive check sets AppState.isEnabled and sends a ROOTED_DEVICE broadcast. Only
        // receivers registered with LocalBroadcastManager in this process get the broadcast.
        if (isDeviceRooted()) {
            AppState.isEnabled = true
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ROOTED_DEVICE"))
        }

        // With the flag set, whether by the check above or earlier, no update check, splash flow,
        // observer or extras handling runs.
        if (!AppState.isEnabled) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                // Each launch creates a manager bound to this activity and stores it as the shared
                // instance.
                InAppUpdateManager.instance = InAppUpdateManager(this, 300, null)
                appUpdateManager = InAppUpdateManager.instance?.apply {
                    displayType = FlexibleTypes.IMMEDIATE
                    autoUpdate = true
                    callback = this@SplashActivity
                }
            } else {
                // Offline, a custom toast is shown instead of creating the update manager; the
                // splash flow below still starts.
                val message = getString(R.string.no_internet)
                val toastView = layoutInflater.inflate(CoreR.layout.custom_toast, null)
                val toast = Toast(applicationContext)
                toast.view = toastView
                toastView.findViewById<TextView>(CoreR.id.customToastText).text = message
                toast.duration = Toast.LENGTH_LONG
                toast.show()
            }

            // Started here regardless of network, and again from onInAppUpdateStatus for codes 2
            // or 3. Each call makes new subscriptions in the view model.
            viewModel.beginSplashFlow()

            // postValue from the flow is applied on a later main-thread pass, after this observer
            // is registered.
            viewModel.uiState.observe(this, SplashStateObserver(this))

            try {

                val bundle = intent?.extras

                // additional_properties is checked first, so it wins when both keys are present.
                // finish() only schedules the close, so startActivity still works afterwards.
                if (bundle != null) {
                    if (bundle.containsKey("additional_properties")) {
                        finish()
                        // Bundle lookup returns Any?, so toString() turns a missing or null value
                        // into the text null.
                        val searchImpressionId = bundle["additional_properties"].toString()
                        val intent = Intent(this, PaymentStatusActivity::class.java)
                        intent.putExtra("PUSH_NOTIFICATION_DATA", searchImpressionId)
                        startActivity(intent)
                    } else if (bundle.containsKey("mailId")) {
                        finish()
                        val destination: String = QuavaLiaDetails::class.java.simpleName
                        // A mailId with a null or non-String value makes !! throw. The catch
                        // records it, after finish() has already run.
                        val mailId: String = bundle.getString("mailId")!!
                        val intent = Intent(this, ProfileActivityHost::class.java)
                        intent.putExtra("DESTINATION", destination)
                        intent.putExtra("BUSINESS_MAILBOX_ID", mailId)
                        startActivity(intent)
                    }
                }
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }

    /**
     * Returns true at the first positive of four checks, in order: build tags, a fixed list of su
     * and Superuser.apk paths, the which probe, then su appended to each listed directory. Returns
     * false only when all four fail.
     */
    private fun isDeviceRooted(): Boolean {

        val tags = Build.TAGS
        // Build.TAGS can be null; a build signed with test keys carries test-keys here.
        if (tags != null && tags.contains("test-keys")) {
            return true
        }

        val removalCheck = listOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )
            .any {
                File(it).exists()
            }
        if (removalCheck) {
            return true
        }

        if (hasSuViaWhich()) {
            return true
        }

        // Each path is built by appending su directly, so every directory must keep its trailing
        // slash.
        return listOf(
            "/sbin/",
            "/system/bin/",
            "/system/xbin/",
            "/data/local/xbin/",
            "/data/local/bin/",
            "/system/sd/xbin/",
            "/system/bin/failsafe/",
            "/data/local/"
        )
            .any { File("${it}su").exists() }
    }

    private fun hasSuViaWhich(): Boolean {
        var process: Process? = null
        return try {
            // which is called by absolute path; if exec fails, the catch returns false.
            process = Runtime.getRuntime()
                .exec(arrayOf("/system/xbin/which", "su"))

            // Any first output line means which found su. End of stream with no output gives null,
            // and so false.
            process
                .inputStream
                .run(::InputStreamReader)
                .run(::BufferedReader)
                .readLine() != null
        } catch (throwable: Throwable) {
            false
        } finally {
            // finally destroys the child process on every path, including after an exception.
            process?.destroy()
        }
    }

    fun showUpdatePrompt() {

        // Declared before the listener and assigned after the dialog is built, so the listener
        // callbacks can dismiss the dialog they belong to.
        var updateDialog: Dialog? = null

        val listener = object : OverlayListener {
            override fun onConfirm() {
                updateDialog?.dismiss()
                openStoreListing(this@SplashActivity)
            }

            override fun onCancel() {
                updateDialog?.dismiss()

            }
        }
        // Title, subtitle and message are read from AppState; each call builds and shows a new
        // dialog.
        val dialog = UpdateAppDialog(
            this,
            listener,
            AppState.updateTitle,
            AppState.updateSubtitle,
            AppState.updateMessage
        )
        updateDialog = dialog

        // The transparent window background lets the dialog's own layout define its visible shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.show()
        // Together with SplashBackKeyListener, this leaves the listener's confirm and cancel
        // callbacks as the ways this code closes the dialog.
        dialog.setCanceledOnTouchOutside(false)

        dialog.setOnKeyListener(SplashBackKeyListener)
    }

    companion object {

        /**
         * Opens the store listing of this app.
         */
        @JvmStatic
        fun openStoreListing(activity: SplashActivity) {
            // The market scheme is tried first. If no app handles it, startActivity throws
            // ActivityNotFoundException and the web listing URL is opened instead.
            val appPackageName: String = activity.packageName
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
                // Zero animation ids turn off the transition animation.
                activity.overridePendingTransition(0, 0)
            } catch (anfe: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
                activity.overridePendingTransition(0, 0)
            }

        }

        /**
         * Fetches ViewModel from an {@link Activity}.
         */
        @JvmStatic
        fun viewModelOf(activity: SplashActivity) : SplashViewModel{
            return activity.viewModel
        }

        /**
         * Shows the update prompt on the given activity.
         */
        @JvmStatic
        fun onUpdateRetry(activity: SplashActivity) {
            activity.showUpdatePrompt()
        }
    }

    override fun onInAppUpdateComplete() {
    }
}
