/*
 * Sets up the merchant app's process: the API SDK for production, the event broker, Koin modules,
 * CleverTap push and a local receiver for two broadcast actions, then a process-wide crash
 * handler. The companion helpers tear the app down. logoutAndRestart wipes stored data off the
 * main thread and then relaunches onboarding as a new task. The other two open a screen carrying
 * the exception and end the process.
 */
package com.zenmelin.merchant

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.model.SdkConfiguration
import com.zenmelin.apisdk.repository.data.model.SdkEnvironment
import com.zenmelin.core.data.DataStore
import app.broker.CentralizedEventBroker
import com.zenmelin.core.ui.ErrorActivity
import com.zenmelin.core.ui.RootedDeviceActivity
import app.di.appModule
import app.databinding.MerchantReceiver
import app.di.ViewModelModule
import app.push.PushInitializer
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.iid.FirebaseInstanceId
import com.myboost.merchantapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import kotlin.system.exitProcess

class BoostMerchantApp: Application() {
    /**
     * Assigned in onCreate and unregistered in onTerminate, so it must not be read before onCreate
     * has run.
     */
    lateinit var broadcastReceiver: BroadcastReceiver
    override fun onCreate() {
        super.onCreate()
        BoostAPISdkBuilder.getInstance(this).with(SdkConfiguration(SdkEnvironment.production())).init()

        // create the event broker singleton on first start
        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(applicationContext)
        }
        startKoin {
            // Koin 2.1.6 times module loading at INFO with a kotlin.time class that Kotlin 2's
            // stdlib no longer has in that form, so only errors are logged.
            androidLogger(Level.ERROR)
            androidContext(this@BoostMerchantApp)
            androidFileProperties()
            modules(
                listOf(ViewModelModule.viewModelModule,
                    appModule))

        }

        // getDefaultInstance can return null, which is why every later call on cleverTap is
        // null-safe.
        val cleverTap = CleverTapAPI.getDefaultInstance(applicationContext)
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.DEBUG.intValue())
        cleverTap?.enableDeviceNetworkInfoReporting(true)

        // With Play services available (status 0) the Firebase instance token is used; any other
        // status falls back to PushInitializer.token, and either value may be null when it reaches
        // CleverTap.
        val token: String? = if(checkPlayServices()) {
            FirebaseInstanceId.getInstance().token
        } else {
            PushInitializer.token
        }
        cleverTap?.pushFcmRegistrationId(token, true)

        CleverTapAPI.createNotificationChannel(applicationContext, getString(R.string.cleverTapChannelId), getString(R.string.cleverTapChannelName), getString(R.string.cleverTapChannelDesc), NotificationManager.IMPORTANCE_MAX, true)

        // Only broadcasts sent through LocalBroadcastManager inside this process with one of these
        // two actions reach the receiver.
        val broadcastFilter = IntentFilter()
        broadcastFilter.addAction("BROADCAST_UNAUTHORIZED")
        broadcastFilter.addAction("ROOTED_DEVICE")
        broadcastReceiver = MerchantReceiver(this)
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,broadcastFilter)


        // Any uncaught exception on any thread lands here, so a crash anywhere opens ErrorActivity
        // and then ends the process.
        Thread.setDefaultUncaughtExceptionHandler { thread, exception -> applicationContext?.let { startErrorActivity(this, thread, exception) } }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated process environments, so on a device the
        // receiver goes away only with the process.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
    }

    /**
     * Wipes every table row, then clears the DataStore singleton, creating it first if missing.
     * The session-timeout flag is set to false only after the clear, so that value survives in the
     * emptied store.
     */
    suspend fun clearAll() {
        DatabaseManager.getInstance(this).clearAllTablesRow()
        if (DataStore.instance == null) {
            DataStore.instance = DataStore(this)
        }
        (DataStore.instance as DataStore).clearAll()
        if (DataStore.instance == null) {
            DataStore.instance = DataStore(this)
        }
        (DataStore.instance as DataStore).isSessionTimeOutEnabled = false
    }

    private fun checkPlayServices(): Boolean {
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)

        // 0 means Google Play services are available
        return status == 0
    }
    companion object {
        /**
         * The onboarding class is looked up by name at run time, so moving or renaming it throws
         * ClassNotFoundException during logout. NEW_TASK lets ctx be any Context, and CLEAR_TASK
         * drops the old back stack.
         */
        fun logoutAndRestart(app: BoostMerchantApp, ctx: Context){
            // Clearing runs on IO, and onboarding starts on the main thread only after the
            // stores are empty.
            CoroutineScope(Dispatchers.IO).launch {
                app.clearAll()
                withContext(Dispatchers.Main) {
                    val intent = Intent(ctx,
                        Class.forName("com.zenmelin.merchant.view.onboarding.OnboardingActivity"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("logout",true)
                    ctx.startActivity(intent)
                    // Only an Activity can be finished; other contexts are left as they are.
                    if(ctx is Activity){
                        ctx.finish()
                    }
                }
            }
        }
        fun startRootedDeviceActivity(app: BoostMerchantApp, thread: Thread, exception: Throwable) {
            val intent = Intent(app, RootedDeviceActivity::class.java)
            // Throwable is Serializable, so the exception travels as an extra; the process ends
            // with status 0 right after the launch is requested.
            intent.putExtra("EXCEPTION", exception)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            app.startActivity(intent)
            exitProcess(0)
        }
        fun startErrorActivity(app: BoostMerchantApp, thread: Thread, exception: Throwable) {
            val intent = Intent(app, ErrorActivity::class.java)
            intent.putExtra("EXCEPTION", exception)
            // Assigning flags replaces any set before, giving the two task flags without
            // CLEAR_TOP.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            app.startActivity(intent)
            exitProcess(0)
        }
    }
}
