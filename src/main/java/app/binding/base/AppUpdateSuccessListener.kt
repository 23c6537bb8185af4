/*
 * Handles the result of an app-update info query: the info is stored on the InAppUpdateManager,
 * then any pending update is resumed. The two status checks are independent, so one AppUpdateInfo
 * can trigger both the flexible and the immediate resume path.
 */
package app.binding.base

import android.util.Log
import com.zenmelin.update_manager.InAppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.tasks.OnSuccessListener

class AppUpdateSuccessListener<ResultT>(private val updateManager: InAppUpdateManager)
    : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        // Stored on every success, before either status is checked.
        updateManager.updateStatus.binder = appUpdateInfo

        // 11: the flexible update has already been downloaded
        if (appUpdateInfo.installStatus() == 11) {
            updateManager.registerStateListener()
            updateManager.flexibleUpdateDownloaded()
            Log.d(
                "InAppUpdateManager",
                "checkNewAppVersionState(): resuming flexible update. Code: ${appUpdateInfo.updateAvailability()}"
            )
        }

        // 3: an update started by the app is still in progress
        if (appUpdateInfo.updateAvailability() == 3) {
            updateManager.immediateUpdateDownloaded(appUpdateInfo)
            Log.d(
                "InAppUpdateManager",
                "checkNewAppVersionState(): resuming immediate update. Code: ${appUpdateInfo.updateAvailability()}"
            )
        }
    }

}
