/*
 * Error screen that reacts to UiState events from its view model. DefaultState shows the help
 * menu; AltState either restarts the app at the splash screen or sends the user to the Play Store
 * when forceUpdate is set. It registers itself as the listener on a shared InAppUpdateManager set
 * up for immediate updates, and on destroy it clears that shared instance only if it still points
 * here. Update errors open the store, and a non-OK result from the update flow starts a new check.
 */
package com.zenmelin.core.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import databinding.app.impl.AbstractErrorBinding
import app.support.dialog.AltState
import app.support.dialog.BaseActivity
import app.support.dialog.DefaultState
import app.support.dialog.StateObserver
import app.support.dialog.UiState
import app.binding.base.AppUpdateType
import app.binding.base.BindingHolder
import com.zenmelin.core.R
import com.zenmelin.update_manager.InAppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability

class ErrorActivity :
    BaseActivity<AbstractErrorBinding, ErrorViewModel>(R.layout.activity_error, ErrorViewModel::class),
    InAppUpdateManager.UpdatesListener {

    private var inAppUpdateManager: InAppUpdateManager? = null
    private var forceUpdate: Boolean = false

    companion object {
        @JvmStatic
        fun handleState(activity: ErrorActivity, state: UiState?) {
            // Null and any state other than DefaultState and AltState fall through with no effect.
            when (state) {
                is DefaultState -> {
                    activity.showHelpMenu()
                }
                is AltState -> {
                    // When forceUpdate is set, the user goes to the store instead of restarting
                    // the app.
                    if (activity.forceUpdate)
                        activity.openStore()
                    else {
                        // The splash screen lives in another module, so it is resolved by name
                        val intent = Intent(
                            activity,
                            Class.forName("com.zenmelin.merchant.view.splash.SplashActivity")
                        )
                        // CLEAR_TASK together with NEW_TASK drops the current task, including this
                        // screen, and makes the splash screen the new root, so back cannot return
                        // here.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        activity.startActivity(intent)
                    }
                }
            }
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

    override fun initViews() {
        viewModel.lifecycleOwner = this
    }

    override fun initData() {
        val extras = intent.extras

        // An existing shared manager is reused; 300 is the request code that onActivityResult
        // checks.
        if (InAppUpdateManager.instance == null) {
            InAppUpdateManager.instance = InAppUpdateManager(this, 300, null)
        }

        // Whichever activity configures the shared manager last becomes its listener.
        inAppUpdateManager = InAppUpdateManager.instance?.apply {
            isImmediateEnabled = true
            appUpdateType = AppUpdateType.IMMEDIATE
            updatesListener = this@ErrorActivity
        }

        // Without extras the screen has nothing to show and closes.
        extras?.let {
            val exception = intent.getSerializableExtra("EXCEPTION") as Throwable
            if (exception::class.java == RuntimeException::class.java && exception.cause != null) {
                exception.cause
            }
        } ?: finish()

        viewModel.state.observe(this, StateObserver(this))
    }

    override fun onUpdateError(requestCode: Int, e: Throwable?) {
        openStore()
    }

    override fun onUpdateFinished() {

    }

    override fun onUpdateStatus(state: BindingHolder?) {
        // state must not be null, or the !! throws.
        if (state!!.binder?.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            || state.binder?.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        ) {
            // An update is available or already running; nothing to do here
        } else {
            if (forceUpdate)
                openStore()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A non-OK result from the request-300 update flow, such as the user backing out of an
        // immediate update, starts a fresh check so the prompt comes back.
        if (requestCode == 300) {
            if (resultCode != Activity.RESULT_OK) {
                inAppUpdateManager?.checkForAppUpdate(true)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The shared manager holds this activity, so it is dropped once this screen goes away
        if (InAppUpdateManager.instance === inAppUpdateManager) {
            InAppUpdateManager.instance = null
        }
        inAppUpdateManager = null
        super.onDestroy()
    }

    fun openStore() {
        val appPackageName: String = packageName
        // The market scheme opens the Play Store app. If no app handles it, the
        // ActivityNotFoundException opens the web listing in a browser instead. Transition
        // animations are turned off in both cases.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
            overridePendingTransition(0, 0)
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
            overridePendingTransition(0, 0)
        }
    }

}
