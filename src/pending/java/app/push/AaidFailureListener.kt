package app.push

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object AaidFailureListener : f.g.b.a.d {
    override fun onFailure(e: Exception) {
        // The failure is printed and reported to Crashlytics, never rethrown.
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
