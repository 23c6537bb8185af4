/*
 * Sends a logout request through LogoutUseCase and reports its start, success or failure to a
 * LogoutUseCaseResult passed in by the caller. performLogout stores that callback in a shared
 * field, builds a new use case on the MerchantAPI fetched at construction, and runs it with an
 * inner subscriber that reads the field whenever an event arrives. A success is forwarded first
 * and the stored auth token is then cleared through SessionManager. A failure is cast to
 * RetrofitException and reduced to an APIErrorResponse holding the status code and message.
 */
package com.zenmelin.apisdk.domain.logout

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.domain.logout.LogoutUseCase.LogoutUseCaseResult
import com.zenmelin.apisdk.persistent.SessionManager
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class LogoutInteractor(private val mContext: Context) {
    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()
    private lateinit var logoutUseCaseResult: LogoutUseCaseResult

    companion object {
        var logoutInteractorInstance: LogoutInteractor? = null
        /**
         * Synchronized so that concurrent first calls create only one instance; the Context from
         * the first call is kept, and the Context passed on later calls is ignored.
         */
        @Synchronized
        fun getInstance(mContext: Context): LogoutInteractor? {
            if (logoutInteractorInstance == null) {
                logoutInteractorInstance = LogoutInteractor(mContext)
            }
            return logoutInteractorInstance
        }
    }


    private fun setLogoutUseCaseInterface(logoutUseCaseResult: LogoutUseCaseResult) {
        this.logoutUseCaseResult = logoutUseCaseResult
    }

    /**
     * The callback is written to the shared field before the subscriber exists, and the subscriber
     * reads it on every event, so a later call also redirects the events of a request still
     * running.
     */
    fun performLogout(logoutUseCaseResult: LogoutUseCaseResult) {
        setLogoutUseCaseInterface(logoutUseCaseResult)
        val logoutUseCase = LogoutUseCase(merchantAPI)
        logoutUseCase.execute(LoginoutSubscriber(mContext))
    }

    inner class LoginoutSubscriber(context: Context) : BaseUseCaseSubscriber<ApiResponse<Any>>(context) {
        override fun onComplete() {
            super.onComplete()
        }

        override fun onError(e: Throwable) {
            // The cast is outside the try block, so this handler expects every error to be a
            // RetrofitException.
            val retrofitException = e as RetrofitException
            var errorResponse: APIErrorResponse
            try {
                errorResponse = APIErrorResponse()
                errorResponse.statusCode = retrofitException.errorResponse?.statusCode
                // A null message becomes the four-character string "null", not null.
                errorResponse.message = retrofitException.errorResponse?.message.toString()
                logoutUseCaseResult.onError(retrofitException, errorResponse)
            } catch (exception: Exception) {
                exception.printStackTrace()
                // If building the detailed response throws, the caller still gets one onError
                // call, with an empty APIErrorResponse.
                errorResponse = APIErrorResponse()
                logoutUseCaseResult.onError(retrofitException, errorResponse)
            }
        }

        override fun onStart() {
            logoutUseCaseResult.onStart()
        }

        override fun onNext(apiResponse: ApiResponse<Any>) {
            logoutUseCaseResult.onSuccess(apiResponse)
            // Runs only after onSuccess returns, so the callback can still use the token.
            SessionManager.getInstance(mContext).clearAuthToken()
        }
    }
}
