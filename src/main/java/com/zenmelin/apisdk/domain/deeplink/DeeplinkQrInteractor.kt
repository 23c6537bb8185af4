package com.zenmelin.apisdk.domain.deeplink

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.model.payload.DeeplinkQrPayload
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.DeeplinkMessage
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class DeeplinkQrInteractor(context: Context) {
    val mContext: Context = context
    /**
     * Assigned by each performDeeplinkQrGeneration call and read by DeeplinkQrUserSubscriber when
     * it is created; reading it before any assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var deeplinkQrUseCaseResult: DeeplinkQrUseCase.DeeplinkQrUseCaseResult
    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()

    /**
     * Builds the request body for deeplink QR generation.
     */
    private fun generateDeeplinkQrRequestParam(outletId:String?, amount:String?, remark:String?): Map<String, Any?> {
        // Null arguments stay in the map as entries with null values rather than being left out.
        val requestData = HashMap<String, Any?>()
        requestData["outletId"] = outletId
        requestData["amount"] = amount
        requestData["remark"] = remark
        return requestData
    }

    private fun setDeeplinkQrUseCaseInterface(result: DeeplinkQrUseCase.DeeplinkQrUseCaseResult) {
        this.deeplinkQrUseCaseResult = result
    }

    /**
     * Requests a deeplink QR for the given payload and reports the outcome to the given result callback.
     */
    fun performDeeplinkQrGeneration(deeplinkQrPayload : DeeplinkQrPayload, deepLinkQrUseCaseResult: DeeplinkQrUseCase.DeeplinkQrUseCaseResult) {
        // Must run before the subscriber is created, because the subscriber reads this callback then.
        setDeeplinkQrUseCaseInterface(deepLinkQrUseCaseResult)
        val dquc = DeeplinkQrUseCase(merchantAPI)
        val requestParams = generateDeeplinkQrRequestParam(deeplinkQrPayload.outletId, deeplinkQrPayload.amount, deeplinkQrPayload.remark)
        dquc.execute(requestParams, DeeplinkQrUserSubscriber(mContext))
    }

    /**
     * Inner, so it keeps the result callback held by this interactor when the subscriber is created.
     */
    inner class DeeplinkQrUserSubscriber(context: Context) : BaseUseCaseSubscriber<ApiResponse<DeeplinkMessage>>(context) {
        private val result: DeeplinkQrUseCase.DeeplinkQrUseCaseResult = deeplinkQrUseCaseResult

        override fun onStart() {
            result.onStart()
        }

        override fun onNext(t: ApiResponse<DeeplinkMessage>) {
            result.onSuccess(t)
        }

        override fun onComplete() {
            super.onComplete()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            val retrofitException = e as RetrofitException
            try {
                val errorResponse = APIErrorResponse()
                // With no errorResponse, statusCode becomes null and message becomes the text
                // "null", since toString on a null value returns "null".
                errorResponse.statusCode = retrofitException.errorResponse?.statusCode
                errorResponse.message = retrofitException.errorResponse?.message.toString()
                result.onError(retrofitException, errorResponse)
            } catch (ex: Exception) {
                ex.printStackTrace()
                result.onError(retrofitException, APIErrorResponse())
            }
        }
    }

    companion object {
        var deeplinkQrInteractorInstance: DeeplinkQrInteractor? = null

        /**
         * Synchronized so concurrent first calls create one instance; only the first caller's
         * context is kept.
         */
        @Synchronized
        fun getInstance(mContext: Context): DeeplinkQrInteractor? {
            if (deeplinkQrInteractorInstance == null) {
                deeplinkQrInteractorInstance = DeeplinkQrInteractor(mContext)
            }
            return deeplinkQrInteractorInstance
        }
    }
}
