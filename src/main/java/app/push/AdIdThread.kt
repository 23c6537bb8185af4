/*
 * Fetches the HMS advertising ID on its own thread, because the lookup blocks, and publishes it
 * through PushInitializer.advertisingId.
 */
package app.push

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import java.io.IOException

class AdIdThread(val host: PushInitializer) : Thread() {
    override fun run() {
        try {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(host.context)
            // A null info stores an empty string, which matches the initial value, so "none" and
            // "not fetched yet" look the same.
            PushInitializer.advertisingId = if (advertisingIdInfo != null) advertisingIdInfo.id else ""
        } catch (error: IOException) {
            // Only IOException is caught here; the shared value then keeps its previous content.
            error.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }
}
