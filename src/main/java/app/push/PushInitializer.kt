/*
 * Starts HMS push setup on construction: a threaded token fetch, an AAID lookup, a threaded
 * advertising-ID fetch and a topic subscription. The threads write into the companion's token and
 * advertisingId, which stay empty until they finish. Each step fails on its own without stopping
 * the rest.
 */
package app.push

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.myboost.merchantapp.R

class PushInitializer(val context: Context) {
    init {
        TokenThread(this).start()

        try {
            val instance = HmsInstanceId.getInstance(context)
            val aaid = instance.aaid

            aaid.addOnSuccessListener(AaidSuccessListener)
            aaid.addOnFailureListener(AaidFailureListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AdIdThread(this).start()

        try {
            val messaging = HmsMessaging.getInstance(context)
            val topic = context.getString(R.string.topic)

            // This instance is passed along so the listener can build the DataStore from context.
            messaging.subscribe(topic).addOnCompleteListener(SubscribeListener(this))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {
        var token = ""

        var advertisingId = ""
    }
}
