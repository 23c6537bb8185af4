package com.zenmelin.update_manager

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import android.view.View
import app.binding.base.AppUpdateSuccessListener
import app.binding.base.AppUpdateType
import app.binding.base.BindingHolder
import app.binding.base.CompleteUpdateClickListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.myboost.merchantapp.R

/**
 * In-app updates through Play Core. Creating the manager starts the first check; the result is
 * kept in [updateStatus] and reported to [callback] and [updatesListener]. With [autoUpdate] set,
 * an available update is started in the [displayType] flow, with [requestCode] as the request
 * code of the activity result.
 */
class InAppUpdateManager(
    private val activity: Activity,
    private val requestCode: Int,
    var callback: InAppUpdateHandler?
) {

    companion object {
        var instance: InAppUpdateManager? = null
        private const val TAG = "InAppUpdateManager"
    }

    interface InAppUpdateHandler {
        fun onInAppUpdateError(code: Int, error: Throwable?)
        fun onInAppUpdateStatus(status: BindingHolder?)
        fun onInAppUpdateComplete()
    }

    interface UpdatesListener {
        fun onUpdateError(requestCode: Int, e: Throwable?)
        fun onUpdateFinished()
        fun onUpdateStatus(state: BindingHolder?)
    }

    var appUpdateManager: AppUpdateManager? = AppUpdateManagerFactory.create(activity)
    val updateStatus = BindingHolder()
    var displayType: FlexibleTypes = FlexibleTypes.FLEXIBLE
    var appUpdateType: AppUpdateType by this::displayType
    var autoUpdate = false
    var isImmediateEnabled: Boolean by this::autoUpdate
    var flexibleUpdateRetry = false
    var updatesListener: UpdatesListener? = null

    private val installStateListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                flexibleUpdateDownloaded()
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                appUpdateManager?.unregisterListener(this)
                callback?.onInAppUpdateComplete()
                updatesListener?.onUpdateFinished()
            }
        }
    }

    init {
        checkForAppUpdate()
    }

    /**
     * Asks Play for the update state. An update already downloaded or in progress is resumed; an
     * available one is started when [startUpdate] or [autoUpdate] is set. Without Play (the
     * request fails) nothing is reported.
     */
    fun checkForAppUpdate(startUpdate: Boolean = false) {
        val task = appUpdateManager!!.appUpdateInfo
        task.addOnSuccessListener(AppUpdateSuccessListener<AppUpdateInfo>(this))
        task.addOnSuccessListener { info ->
            callback?.onInAppUpdateStatus(updateStatus)
            updatesListener?.onUpdateStatus(updateStatus)
            if ((startUpdate || autoUpdate) && info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                startUpdate(info, displayType)
            }
        }
        task.addOnFailureListener { e -> Log.d(TAG, "checkForAppUpdate(): $e") }
    }

    fun registerStateListener() {
        appUpdateManager?.registerListener(installStateListener)
    }

    /**
     * A flexible update is downloaded: the user is offered to restart the app into it.
     */
    fun flexibleUpdateDownloaded() {
        val view = activity.findViewById<View>(android.R.id.content) ?: return
        Snackbar.make(view, R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.update_restart, CompleteUpdateClickListener(this))
            .show()
    }

    /**
     * An immediate update started by the app is still running: its flow is shown again.
     */
    fun immediateUpdateDownloaded(appUpdateInfo: AppUpdateInfo) {
        startUpdate(appUpdateInfo, FlexibleTypes.IMMEDIATE)
    }

    private fun startUpdate(appUpdateInfo: AppUpdateInfo, type: FlexibleTypes) {
        try {
            if (type == FlexibleTypes.FLEXIBLE) {
                registerStateListener()
            }
            val playType = if (type == FlexibleTypes.IMMEDIATE)
                com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
            else
                com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
            appUpdateManager!!.startUpdateFlowForResult(appUpdateInfo, playType, activity, requestCode)
        } catch (e: IntentSender.SendIntentException) {
            callback?.onInAppUpdateError(requestCode, e)
            updatesListener?.onUpdateError(requestCode, e)
        }
    }
}
