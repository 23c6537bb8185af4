/*
 * Blocking screen for a rooted device. It records the exception passed under "EXCEPTION" to
 * Crashlytics and offers only an exit, with no back button.
 */
package com.zenmelin.core.ui

import android.view.View
import databinding.app.impl.RootedDeviceBaseBinding
import app.support.dialog.BaseActivity
import com.zenmelin.core.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.system.exitProcess

class RootedDeviceActivity : BaseActivity<RootedDeviceBaseBinding, ErrorViewModel>(R.layout.activity_rooted_device, ErrorViewModel::class) {

    private var rootException: Throwable? = null

    /**
     * Kills the app's own process, with exitProcess(0) following as a second stop.
     */
    fun exitApp(view: View) {
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    }

    override fun shouldShowBackButton(): Boolean {
        return false
    }

    override fun getVariableId(): Int {
        return 8
    }

    override fun getViewModelVariableId(): Int {
        return 30
    }

    override fun initViews() {
        viewModel.lifecycleOwner = this
    }

    override fun initData() {
        val extras = intent.extras
        // Without extras there is no exception to record, so the screen closes.
        if (extras != null) {
            val exception = intent.getSerializableExtra("EXCEPTION") as Throwable
            rootException =
                if (exception::class.java == RuntimeException::class.java && exception.cause != null) {
                    exception.cause
                } else exception
            FirebaseCrashlytics.getInstance().recordException(rootException!!)
        } else {
            finish()
        }
    }
}
