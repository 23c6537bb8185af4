/*
 * Runs a password change for callers of the SDK. resetPassword stores the caller's
 * ResetPasswordUseCaseResult and turns the payload into a two-key request map. It then passes that
 * map to a fresh ResetPasswordUseCase along with a new ResetPasswordSubscriber. The subscriber
 * relays start, each emitted ApiResponse and errors back to the stored callback, converting errors
 * into an APIErrorResponse. A single shared instance is handed out through getInstance.
 */
package com.zenmelin.apisdk.domain.resetpassword

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.model.payload.ResetPasswordPayload
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class ResetPasswordInteractor(context: Context) {

    companion object {
        /**
         * Created lazily under the class lock, so only the Context passed on the first getInstance
         * call is ever used.
         */
        var resetPasswordInteractor: ResetPasswordInteractor? = null

        @Synchronized
        fun getInstance(mContext: Context): ResetPasswordInteractor? {
            if (resetPasswordInteractor == null) {
                resetPasswordInteractor = ResetPasswordInteractor(mContext)
            }
            return resetPasswordInteractor
        }
    }

    private val mContext: Context = context
    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()
    /**
     * Read by every ResetPasswordSubscriber event, so it must be assigned before a use case
     * executes; reading it earlier throws UninitializedPropertyAccessException. Each resetPassword
     * call replaces it.
     */
    private lateinit var resetPasswordUseCaseResult: ResetPasswordUseCase.ResetPasswordUseCaseResult

    inner class ResetPasswordSubscriber(context: Context) : BaseUseCaseSubscriber<ApiResponse<Any>>(context) {
        override fun onStart() {
            resetPasswordUseCaseResult.onStart()
        }


        override fun onComplete() {
            super.onComplete()
        }

        override fun onNext(t: ApiResponse<Any>) {
            resetPasswordUseCaseResult.onSuccess(t)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            val errorException = e as RetrofitException
            try {
                // When the exception carries no errorResponse, statusCode stays null and message
                // becomes the text "null", because toString is called on the null value.
                val errorResponse = APIErrorResponse().apply {
                    statusCode = errorException.errorResponse?.statusCode
                    message = errorException.errorResponse?.message.toString()
                }
                resetPasswordUseCaseResult.onError(errorException, errorResponse)
            } catch (ex: Exception) {
                ex.printStackTrace()
                resetPasswordUseCaseResult.onError(errorException, APIErrorResponse())
            }
        }
    }

    /**
     * The keys currentPassword and newPassword form the map that ResetPasswordUseCase passes to
     * MerchantAPI.resetPassword.
     */
    private fun generateResetPasswordRequestParam(currentPassword: String, newPassword: String): Map<String, Any> {
        val requestMap = HashMap<String, Any>()
        requestMap["currentPassword"] = currentPassword
        requestMap["newPassword"] = newPassword

        return requestMap
    }

    private fun setResetPasswordUseCaseInterface(result: ResetPasswordUseCase.ResetPasswordUseCaseResult) {
        this.resetPasswordUseCaseResult = result
    }

    fun resetPassword(resetPasswordPayload: ResetPasswordPayload, resetPasswordUseCaseResult: ResetPasswordUseCase.ResetPasswordUseCaseResult) {
        // Must come before execute, since the subscriber's callbacks read the field it sets.
        setResetPasswordUseCaseInterface(resetPasswordUseCaseResult)
        val resetPasswordUseCase = ResetPasswordUseCase(merchantAPI = this.merchantAPI)
        val requestParams = generateResetPasswordRequestParam(resetPasswordPayload.currentPassword, resetPasswordPayload.newPassword)
        resetPasswordUseCase.execute(requestParams, ResetPasswordSubscriber(mContext))
    }
}
