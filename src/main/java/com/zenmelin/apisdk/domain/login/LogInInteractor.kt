/*
 * Sends a login request built from a LoginPayload through LogInUseCase and passes the resulting
 * events to a caller-supplied LoginUseCaseResult. One shared instance, created on the first
 * getInstance call, holds the MerchantAPI and the most recent callback. performLogin stores that
 * callback before executing, because the inner subscriber reads it for every event. On success the
 * subscriber forwards the response and keeps any session token through SessionManager. On error it
 * copies the server's status, message and error list into an APIErrorResponse.
 */
package com.zenmelin.apisdk.domain.login

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.persistent.SessionManager
import com.zenmelin.apisdk.repository.data.model.payload.LoginPayload
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class LogInInteractor constructor(context: Context) {
    val mContext: Context = context
    var merchantAPI: MerchantAPI
    /**
     * Set only by performLogin, so subscriber events must not arrive before the first call. A
     * later performLogin replaces it, and any subscriber still running then reports to the newer
     * callback.
     */
    private lateinit var loginUseCaseResult: LogInUseCase.LoginUseCaseResult

    init {
        merchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()
    }

    companion object {
        private var logInInteractorInstance: LogInInteractor? = null
        /**
         * Synchronized so that concurrent first calls create a single instance. The context passed
         * on any later call is ignored.
         */
        @Synchronized
        fun getInstance(mContext: Context): LogInInteractor {
            if (logInInteractorInstance == null) {
                logInInteractorInstance = LogInInteractor(mContext)
            }
            return logInInteractorInstance!!
        }
    }

    fun performLogin(payload: LoginPayload, result: LogInUseCase.LoginUseCaseResult) {

        setLoginUseCaseInterface(result)
        val logInUseCase = LogInUseCase(merchantAPI)

        val requestParams = generateLoginRequestParam(payload.email, payload.password,
            payload.deviceType, payload.deviceNotificationToken, payload.notificationPlatform,
            payload.deviceId, payload.advertisingId, payload.appVersion)

        // The map built above is never null, so the non-null assertion holds.
        logInUseCase.execute(requestParams!!, LoginUserSubscriber(mContext))
    }

    private fun setLoginUseCaseInterface(loginUseCaseResult: LogInUseCase.LoginUseCaseResult) {
        this.loginUseCaseResult = loginUseCaseResult
    }

    private fun generateLoginRequestParam(email: String?,
                                          password: String,
                                          deviceType: String?,
                                          deviceNotificationToken: String?,
                                          notificationPlatform: String?,
                                          deviceId: String?,
                                          advertisingId: String?,
                                          appVersion: String?): Map<String, Any?>? {
        // Null arguments are still stored as entries, so every key in the map below is always
        // present.
        val map: HashMap<String, Any?> = HashMap()
        map["email"] = email
        map["password"] = password
        map["deviceType"] = deviceType
        map["deviceNotificationToken"] = deviceNotificationToken
        map["notificationPlatform"] = notificationPlatform
        map["deviceId"] = deviceId
        map["advertisingId"] = advertisingId
        map["appVersion"] = appVersion

        return map
    }

    inner class LoginUserSubscriber(context: Context) : BaseUseCaseSubscriber<ApiResponse<MerchantInfo>>(context) {

        override fun onNext(t: ApiResponse<MerchantInfo>) {
            // The caller is notified before the token is saved.
            loginUseCaseResult.onSuccess(t)

            // A token is saved only when both the response body and its sessionToken are non-null.
            t.response?.sessionToken?.let { sessionToken ->
                SessionManager.getInstance(mContext).saveSessionToken(sessionToken) }
            }

        override fun onComplete() {
            super.onComplete()
            loginUseCaseResult.onComplete()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()

            // Assumes every error reaching this subscriber is a RetrofitException.
            val retrofitException = e as RetrofitException
            try {
                val errorModel = APIErrorResponse()

                errorModel.statusCode = retrofitException.errorResponse?.statusCode
                // If the message is null, toString() gives the literal text "null".
                errorModel.message = retrofitException.errorResponse?.message.toString()

                // Without an error list, only the status code and message are forwarded.
                if (retrofitException.errorResponse?.errors == null) {
                    loginUseCaseResult.onError(e, errorModel)
                    return
                }

                if (retrofitException.errorResponse?.errors!!.size > 0) {
                    // Items are copied only into a list that errorModel already holds; the safe
                    // call skips the copy if that list is null.
                    errorModel.errors?.addAll(retrofitException.errorResponse?.errors!!)
                }
                loginUseCaseResult.onError(e, errorModel)
                return

            } catch (e: Exception) {
                e.printStackTrace()
                // If building the detailed model throws, the caller still gets an onError call
                // with an empty error model.
                val errorModel = APIErrorResponse()
                loginUseCaseResult.onError(retrofitException, errorModel)
            }
        }

        override fun onStart() {
            loginUseCaseResult.onStart()
        }
    }
}
