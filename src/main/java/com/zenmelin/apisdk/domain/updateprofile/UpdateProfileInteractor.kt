/*
 * Sends a profile update to the merchant API and reports its progress to a listener supplied by
 * the caller. updateProfile stores that listener, builds a parameter map from the payload, and
 * runs a new UpdateProfileUseCase with an inner UpdateProfileSubscriber. The subscriber passes
 * start, next and error events on to the stored listener, and turns a RetrofitException into an
 * APIErrorResponse. Callers normally reach one shared instance through getInstance, so they share
 * its merchantAPI and its listener field.
 */
package com.zenmelin.apisdk.domain.updateprofile

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.model.payload.UpdateProfilePayload
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class UpdateProfileInteractor(private val mContext: Context) {

    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()
    /**
     * Each updateProfile call sets this before the use case runs, and the inner subscriber reads
     * it on every event. A later call therefore replaces the listener that earlier, still-running
     * subscribers report to.
     */
    private lateinit var updateProfileUseCaseResult: UpdateProfileUseCase.UpdateProfileUseCaseResult

    companion object {
        var updateProfileInteractor: UpdateProfileInteractor? = null

        /**
         * Creates the instance lazily under a lock on the companion, so concurrent first calls
         * build only one. Any context passed after that first call is ignored.
         */
        fun getInstance(context: Context): UpdateProfileInteractor {
            synchronized(this) {
                return updateProfileInteractor
                        ?: UpdateProfileInteractor(context).also {
                            updateProfileInteractor = it
                        }
            }
        }
    }

    private fun generateUpdateProfileRequestParam(email: String?, phoneNo: String?, name: String?): Map<String, Any?> {
        val requestParam = HashMap<String, Any?>()
        requestParam["phoneNo"] = phoneNo
        return requestParam
    }

    private fun setUpdateProfileUseCaseInterface(updateProfileUseCaseResult: UpdateProfileUseCase.UpdateProfileUseCaseResult) {
        this.updateProfileUseCaseResult = updateProfileUseCaseResult
    }


    @Suppress("UNCHECKED_CAST")
    fun updateProfile(updateProfilePayload: UpdateProfilePayload, updateProfileUseCaseResult: UpdateProfileUseCase.UpdateProfileUseCaseResult) {
        setUpdateProfileUseCaseInterface(updateProfileUseCaseResult)
        // A new use case is built for each call, so the request map stored on it belongs to this
        // request alone.
        val changeForgotPasswordUseCase = UpdateProfileUseCase(merchantAPI)
        val requestParams = generateUpdateProfileRequestParam(updateProfilePayload.email, updateProfilePayload.phoneNo, updateProfilePayload.userName)
        changeForgotPasswordUseCase.execute(requestParams, UpdateProfileSubscriber(mContext))
    }

    inner class UpdateProfileSubscriber(mContext: Context) : BaseUseCaseSubscriber<ApiResponse<Any>>(mContext) {

        override fun onComplete() {
            super.onComplete()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            val error = e as RetrofitException
            try {
                val errorResponse = APIErrorResponse()
                // Status code and message come from the parsed error body when the exception
                // carries one. If building or delivering that response throws, the catch block
                // sends an empty APIErrorResponse with the same throwable.
                errorResponse.statusCode = e.errorResponse?.statusCode
                errorResponse.message = e.errorResponse?.message.toString()
                updateProfileUseCaseResult.onError(error, errorResponse)
            } catch (e1: Exception) {
                e1.printStackTrace()
                updateProfileUseCaseResult.onError(error, APIErrorResponse())
            }
        }

        override fun onStart() {
            updateProfileUseCaseResult.onStart()
        }

        override fun onNext(response: ApiResponse<Any>) {
            updateProfileUseCaseResult.onSuccess(response)
        }
    }
}
