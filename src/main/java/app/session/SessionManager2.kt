/*
 * Stores and reads session values such as the notification token, login and topic flags, and the
 * selected outlet, all through one EncryptedPrefs object shared by every SessionManager2. It also
 * maps network failures to a ResponseStatus. The constructor creates the shared EncryptedPrefs on
 * first use, and getInstance hands out a single SessionManager2. Each setter writes with apply,
 * which commits to disk in the background.
 */
package app.session

import android.content.Context
import app.crypto.prefs.EncryptedPrefs
import app.model.ResponseStatus
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.net.SocketTimeoutException

open class SessionManager2 constructor(val context: Context) {

    private val encryptedPrefs: EncryptedPrefs

    init {
        if (EncryptedPrefs.INSTANCE == null)
            EncryptedPrefs.INSTANCE = EncryptedPrefs(context)

        // Each SessionManager2, whether or not it comes from getInstance, reads back the same
        // shared object here.
        encryptedPrefs = EncryptedPrefs.INSTANCE as EncryptedPrefs
    }

    fun clearAll(){
        try {
            // Clears every entry of the encrypted file. Any exception, including an unset
            // encryptedPrefs, is logged instead of thrown.
            encryptedPrefs.encryptedPrefs.edit().clear().apply()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {
        @Volatile
        var instance: SessionManager2? = null

        val LOGIN_STATUS = "LOGIN_STATUS"
        val SELECTED_OUTLET = "SELECTED_OUTLET"
        val TOPIC_STATUS = "TOPIC_STATUS"
        val TRANSACTION_COUNT = "COUNT_TRANSACTION"

        val notificationTokenKey = "notifcation_token"
        val notificationPlatformKey = "notifcation_platform"

        @Synchronized
        fun getInstance(context: Context): SessionManager2 {
            // @Synchronized stops two threads from each building an instance. Later context
            // arguments are ignored once instance is set.
            return instance ?: (SessionManager2(context).also { instance = it })
        }
    }

    /**
     * getString returns a nullable String, and toString gives the property a non-null type.
     */
    val notificationToken get() = encryptedPrefs.encryptedPrefs.getString(notificationTokenKey, "").toString()
    fun setNotificationToken(token:String) = encryptedPrefs.encryptedPrefs.edit().putString(notificationTokenKey, token).apply()

    fun setNotificationPlatform(platform:String) = encryptedPrefs.encryptedPrefs.edit().putString(notificationPlatformKey, platform).apply()

    fun setLoginStatus(loginStatus: Boolean) {
        val prefsEditor = encryptedPrefs.encryptedPrefs.edit()
        prefsEditor?.putBoolean(LOGIN_STATUS, loginStatus)
        prefsEditor?.apply()
    }

    fun setTopicStatus(loginStatus: Boolean?) {
        val prefsEditor = encryptedPrefs.encryptedPrefs.edit()
        // A null argument writes nothing, and apply then commits an empty edit, so the stored flag
        // keeps its previous value.
        loginStatus?.let {
            prefsEditor?.putBoolean(TOPIC_STATUS, it)
        }
        prefsEditor?.apply()
    }


    fun getSelectedOutlet(): Outlet? {
        var outletModel: Outlet? = null
        // The contains guard makes a missing entry return null without parsing.
        if (encryptedPrefs.encryptedPrefs.contains(SELECTED_OUTLET)) {
            val outletStr: String? = encryptedPrefs.encryptedPrefs.getString(SELECTED_OUTLET, "")
            // The stored text is parsed as JSON into Outlet; malformed text makes Gson throw, and
            // nothing here catches it.
            outletModel = Gson().fromJson(outletStr!!, Outlet::class.java)
        }
        return outletModel
    }


    /**
     * Only RetrofitException is classified, and any other throwable gives NONE. Inside it,
     * NO_NETWORK is checked first, then a 401 in the exception's own error response, then a 408 in
     * the errorResponse argument; anything else ends as FAILURE.
     */
    fun toNetworkError(throwable: Throwable, errorResponse: APIErrorResponse): ResponseStatus {
        var responseStatus = ResponseStatus.NONE
        if (throwable is RetrofitException) {
            if (throwable.kind.equals(RetrofitException.Kind.NO_NETWORK))
                responseStatus = ResponseStatus.NO_NETWORK
            else {
                // Elvis binds tighter than ==, so a missing response or status code compares as 0.
                // Example: a code of 401 gives UNAUTHORIZED, while null becomes 0 and goes on to
                // the 408 check.
                if (throwable.getErrorResponse()?.statusCode?:0 == 401) {
                    responseStatus = ResponseStatus.UNAUTHORIZED
                } else {
                    if (errorResponse.statusCode == 408) {
                        responseStatus = ResponseStatus.TIMEOUT
                    } else if (throwable is SocketTimeoutException) {
                        responseStatus = ResponseStatus.TIMEOUT
                    } else {
                        responseStatus = ResponseStatus.FAILURE
                    }
                }
            }
        }
        return responseStatus
    }

}
