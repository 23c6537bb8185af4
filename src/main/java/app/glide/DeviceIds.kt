/*
 * Picks an identifier for the device: the IMEI when phone-state permission is granted and a
 * non-empty value comes back, otherwise the Android ID, and a random UUID if reading that throws.
 * Each path ends with a DeviceIdInfo carrying an "IMEI" or "ANDROID_ID" label, so the nullable
 * return is never null in this code.
 */
package app.glide

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import java.util.UUID

object DeviceIds {
    /**
     * Kept across calls, so an IMEI read earlier is reused even if permission is later revoked.
     */
    private var imei: String? = null
    var idSource: String? = null
    fun getDeviceId(context: Context): DeviceIdInfo? {

        var deviceIdInfo: DeviceIdInfo? = null

        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                val telephonyManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                imei = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    telephonyManager.imei
                } else
                    telephonyManager.deviceId
            }
            if (!TextUtils.isEmpty(imei)) {
                idSource = "IMEI"
                deviceIdInfo = DeviceIdInfo(imei, "IMEI")
            }
        } catch (e: Exception) {
            Log.i("UNIQUE ID", "Doesn't have permission to FETCH DEVICE ID.")
        }

        if (deviceIdInfo == null) {
            try {
                val androidId: String? = Settings.Secure.getString(context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
                deviceIdInfo = DeviceIdInfo(androidId, "ANDROID_ID")
            } catch (e: Exception) {
                // The random fallback is still labelled ANDROID_ID and differs on each such call.
                deviceIdInfo = DeviceIdInfo(UUID.randomUUID().toString(), "ANDROID_ID")
            }
        }

        return deviceIdInfo
    }

    class DeviceIdInfo(
        var value: String?,
        var source: String?
    )
}
