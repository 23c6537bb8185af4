/*
 * Handles failure of the AAID lookup started in PushInitializer by printing the exception and
 * reporting it to Crashlytics.
 */
package app.push

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.huawei.hmf.tasks.OnFailureListener

internal object AaidFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
