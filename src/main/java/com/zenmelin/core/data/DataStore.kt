package com.zenmelin.core.data

import android.content.Context
import app.crypto.prefs.EncryptedPrefs
import app.session.SessionManager2
import com.zenmelin.apisdk.BoostAPISdkBuilder
import com.zenmelin.apisdk.repository.data.model.payload.DeeplinkQrPayload
import com.zenmelin.apisdk.repository.data.model.payload.ForgotPasswordPayload
import com.zenmelin.apisdk.repository.data.model.payload.LoginPayload
import com.zenmelin.apisdk.repository.data.model.payload.MiniStatementPayload
import com.zenmelin.apisdk.repository.data.model.payload.VoidTransactionPayload
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo

/**
 * The app's data facade: the session preferences of SessionManager2, and the calls that start an
 * SDK request whose callback posts the matching Ack event on the bus.
 */
class DataStore(context: Context) : SessionManager2(context) {

    var isSessionTimeOutEnabled = false

    val preferenceStore: EncryptedPrefs get() = EncryptedPrefs.INSTANCE as EncryptedPrefs

    private val sdk get() = BoostAPISdkBuilder.getInstance(context)

    fun onLogin(payload: LoginPayload) = sdk.performLogin(payload, LoginCallback(this))

    fun performLogout() = sdk.performLogout(LogoutCallback(this))

    fun postForgotPassword(payload: ForgotPasswordPayload?) {
        payload?.let { sdk.performForgotPassword(it, ForgotPasswordCallback(this)) }
    }

    fun getLandingHomeData() = sdk.getLandingHomeData(LandingHomeDataCallback(this))

    fun getWalletBalance() = sdk.getBalance(WalletBalanceCallback(this))

    fun getFAQ() = sdk.getFAQList(FaqCallback())

    fun postQrLinkGeneration(payload: DeeplinkQrPayload?) {
        payload?.let { sdk.postGenerateLink(it, QrLinkGenerationCallback(this)) }
    }

    fun postMiniStatement(payload: MiniStatementPayload?) {
        payload?.let { sdk.postMiniStatement(it, MiniStatementCallback(this)) }
    }

    fun postVoidTransaction(payload: VoidTransactionPayload?, model: MiniStatementInfo?) {
        if (payload != null && model != null) {
            sdk.performVoidTransaction(payload, VoidTransactionCallback(this, model))
        }
    }

    fun getAllMailBoxList(keyword: String?, filterId: String?, pageNumber: Int, pageSize: Int) =
        sdk.searchMailBoxList(keyword.orEmpty(), filterId.orEmpty(), pageNumber, pageSize, AllMailBoxListCallback(this))

    fun getDailySettlement(fromDate: String?, toDate: String?, pageSize: String?, pageNumber: String?, outletId: String?) =
        sdk.getDailySettlement(fromDate, toDate, pageSize, pageNumber, outletId, DailySettlementCallback(this, outletId))

    companion object {
        @Volatile
        var instance: DataStore? = null

        @Synchronized
        fun getInstance(context: Context): DataStore {
            return instance ?: DataStore(context).also { instance = it }
        }
    }
}
