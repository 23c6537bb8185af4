/*
 * Holds the login form fields, the login state stream that LoginFragment observes, and the push
 * token and device id that fragment fills in. It also looks up the advertising id.
 */
package com.zenmelin.merchant.view.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenmelin.apisdk.repository.data.model.payload.LoginPayload
import app.livedata.SingleLiveEvent
import app.merchant.login.state.LoginState
import com.zenmelin.core.ui.MerchantViewModel
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginViewModel(val mContext: Context) : MerchantViewModel(mContext) {
    val mobileNumber = MutableLiveData("")
    var password = MutableLiveData("")
    var otp = MutableLiveData("")
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var loginPayload: LoginPayload
    val mutableUiState: SingleLiveEvent<LoginState> = SingleLiveEvent<LoginState>()
    /**
     * The same object as mutableUiState, exposed as LiveData, which has no public setter.
     */
    val uiState: LiveData<LoginState> = mutableUiState
    val adIdClient = AdvertisingIdClient(mContext)
    var storedToken: String? = null
    var deviceId: String? = null

    /**
     * Runs the lookup on an IO dispatcher. Any exception is recorded in Crashlytics and the result
     * then becomes the text "null", as it also does when the id itself is null.
     */
    suspend fun getAdId(): String {
        var screenViewAd: String? = null
        withContext(Dispatchers.IO) {
            try {
                screenViewAd = AdvertisingIdClient.getAdvertisingIdInfo(mContext).id
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return screenViewAd.toString()
    }
}
