/*
 * Checks the user's current password against the merchant API and reports the outcome to a
 * listener supplied by the caller. verifyPassword stores that listener, puts the password into a
 * one-entry parameter map, and runs a new VerifyPasswordUseCase with an inner
 * VerifyPasswordSubscriber. The subscriber passes start, next and error events on to the stored
 * listener, and turns a RetrofitException into an APIErrorResponse. Callers normally share one
 * instance from getInstance, so they share its API client and listener field.
 */
package com.zenmelin.apisdk.domain.verifypassword

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class VerifyPasswordInteractor(private val mContext: Context) {

    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()
    /**
     * Each verifyPassword call assigns this before execution. Every subscriber created by this
     * instance reads the same field, so the most recent caller's listener receives the events.
     */
    private lateinit var verifyPasswordUseCaseResult: VerifyPasswordUseCase.VerifyPasswordUseCaseResult

    companion object {
        var verifyPasswordInteractor: VerifyPasswordInteractor? = null

        /**
         * Double access is guarded by locking the companion object, so only one instance is
         * created. Later context arguments have no effect.
         */
        fun getInstance(context: Context): VerifyPasswordInteractor {
            synchronized(this) {
                return verifyPasswordInteractor
                        ?: VerifyPasswordInteractor(context).also {
                            verifyPasswordInteractor = it
                        }
            }
        }
    }

    private fun generateVerifyPasswordRequestParam(currentPassword: String?): Map<String, Any?> {
        val requestParam = HashMap<String, Any?>()
        // The request body carries the single key "currentPassword" with the value given by the
        // caller.
        requestParam["currentPassword"] = currentPassword
        return requestParam
    }

    private fun setVerifyPasswordUseCaseInterface(verifyPasswordUseCaseResult: VerifyPasswordUseCase.VerifyPasswordUseCaseResult) {
        this.verifyPasswordUseCaseResult = verifyPasswordUseCaseResult
    }


    @Suppress("UNCHECKED_CAST")
    fun verifyPassword(currentPassword: String, verifyPasswordUseCaseResult: VerifyPasswordUseCase.VerifyPasswordUseCaseResult) {
        setVerifyPasswordUseCaseInterface(verifyPasswordUseCaseResult)
        // A new use case is built for each call, so one request's parameters never mix with
        // another's.
        val verifyPasswordUseCase = VerifyPasswordUseCase(merchantAPI)
        val requestParams = generateVerifyPasswordRequestParam(currentPassword)
        verifyPasswordUseCase.execute(requestParams, VerifyPasswordSubscriber(mContext))
    }

    inner class VerifyPasswordSubscriber(mContext: Context) : BaseUseCaseSubscriber<ApiResponse<Any>>(mContext) {

        override fun onComplete() {
            super.onComplete()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            val error = e as RetrofitException
            try {
                val errorResponse = APIErrorResponse()
                // Fields are copied from the exception's parsed error body when one is present. If
                // anything here throws, the listener still receives onError, with an empty
                // APIErrorResponse.
                errorResponse.statusCode = e.errorResponse?.statusCode
                errorResponse.message = e.errorResponse?.message.toString()
                verifyPasswordUseCaseResult.onError(error, errorResponse)
            } catch (e1: Exception) {
                e1.printStackTrace()
                verifyPasswordUseCaseResult.onError(error, APIErrorResponse())
            }
        }

        override fun onStart() {
            verifyPasswordUseCaseResult.onStart()
        }

        override fun onNext(response: ApiResponse<Any>) {
            verifyPasswordUseCaseResult.onSuccess(response)
        }
    }
}
