/*
 * Obtains the HMS push token on its own thread, then stores "HMS" as the platform and the token in
 * the shared DataStore, and copies the token into PushInitializer.token.
 */
package app.push

import android.util.Log
import com.zenmelin.core.data.DataStore
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId

class TokenThread(val host: PushInitializer) : Thread() {
    override fun run() {
        try {
            // The app id is read from the AGConnect config under "client/app_id" and scopes the
            // token request.
            val appId = AGConnectServicesConfig.fromContext(host.context).getString("client/app_id")
            // This is a blocking call; if it throws, nothing below runs.
            val token = HmsInstanceId.getInstance(host.context).getToken(appId, "HCM")
            // Create the shared DataStore on first use
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(host.context)
            }
            val platformStore = DataStore.instance as DataStore
            platformStore.setNotificationPlatform("HMS")
            if (DataStore.instance == null) {
                DataStore.instance = DataStore(host.context)
            }
            val tokenStore = DataStore.instance as DataStore
            tokenStore.setNotificationToken(token)
            PushInitializer.token = token
        } catch (e: Exception) {
            // Any failure is only logged, so the stored values and PushInitializer.token keep
            // their previous contents.
            Log.e("f", "getToken FAILED: $e")
        }
    }
}
