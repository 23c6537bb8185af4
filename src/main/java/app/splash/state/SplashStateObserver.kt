/*
 * Maps each splash state onto actions of SplashActivity. The no-network, update, timeout and error
 * cases hide the loading indicator and then show a dialog, start the update check, show a toast or
 * show the update prompt. RouteState instead picks the next screen from the stored login flag.
 */
package app.splash.state

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Toast
import androidx.lifecycle.Observer
import app.support.dialog.DialogDismissListener
import app.ui.dialog.LowConnectivityDialog
import com.myboost.merchantapp.R
import com.zenmelin.core.data.DataStore
import com.zenmelin.merchant.view.home.HomeActivityHost
import com.zenmelin.merchant.view.onboarding.OnboardingActivity
import com.zenmelin.merchant.view.splash.SplashActivity
import kotlin.jvm.internal.Ref

class SplashStateObserver<T>(private val activity: SplashActivity) : Observer<T> {

    override fun onChanged(state: T) {
        // Any value without a branch here causes no action.
        when (state) {
            is LoadingState -> {
                activity.hideLoading()
                // the listener gets the dialog through a reference that is filled in after construction
                val lowConnectivityDialogRef = Ref.ObjectRef<LowConnectivityDialog?>()
                val listener: DialogDismissListener = DialogDismissListener(lowConnectivityDialogRef)
                val lowConnectivityDialog = LowConnectivityDialog(activity, listener)
                lowConnectivityDialogRef.element = lowConnectivityDialog
                // The dialog window's background is made transparent so that only the dialog's own
                // layout shows.
                lowConnectivityDialog.window?.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
                lowConnectivityDialog.show()
            }
            is UpdateRequiredState -> {
                activity.hideLoading()
                // appUpdateManager must be set on the activity before this state arrives, or the
                // !! throws.
                val appUpdateManager = activity.appUpdateManager!!
                appUpdateManager.checkForAppUpdate(true);
            }
            is Timeout -> {
                activity.hideLoading()
                Toast.makeText(
                    activity,
                    state.timeoutMsg,
                    Toast.LENGTH_LONG
                ).show();
            }
            is ApiErrorState -> {
                activity.hideLoading()
                Toast.makeText(activity, R.string.went_wrong, Toast.LENGTH_LONG).show()
            }
            is ExitState -> {
                activity.showUpdatePrompt()
                activity.hideLoading()
            }
            is RouteState -> {
                // Unlike the other branches, routing does not hide the loading indicator.
                val context  = activity.viewModel.context
                // The shared DataStore is created from the view model's context only if nothing
                // has built it yet.
                if (DataStore.instance == null) {
                    DataStore.instance = DataStore(context)
                }
                val dataStore = DataStore.instance as DataStore
                val preferences = dataStore.preferenceStore.prefs
                var loginStatus = false
                // A missing LOGIN_STATUS key counts as logged out.
                if (preferences.contains("LOGIN_STATUS")) {
                    loginStatus = preferences.getBoolean("LOGIN_STATUS", false)
                }
                if (loginStatus) {
                    // For a logged-in user, this branch launches home but does not itself finish
                    // the splash activity.
                    HomeActivityHost.launch(activity)
                } else {
                    // finish only marks the activity for closing, so startActivity can still be
                    // called from it afterwards.
                    activity.finish()
                    activity.startActivity(Intent(activity, OnboardingActivity::class.java))
                }
            }
        }
    }
}
