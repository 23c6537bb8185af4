/*
 * Turns a dynamic QR payload into request parameters and posts them through a new
 * DynamicQrUseCase, passing the call's start, response and error on to a DynamicQrUseCaseResult
 * the caller supplies. One instance is shared through getInstance. Each performDynamicQrGeneration
 * call first stores its handler in that instance, and the inner subscriber reads the stored
 * handler when its callbacks fire. So a handler set by a later call also receives the callbacks of
 * an earlier call that is still running.
 */
package com.zenmelin.apisdk.domain.dynamicqr

import android.content.Context
import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.model.payload.DynamicQrPayload
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.QrCode
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class DynamicQrInteractor(private val mContext: Context) {

    /**
     * NOTES
     * - Just call [DynamicQrInteractor].getInstance(context).xxxxxx for specific action
     * */
    private lateinit var dynamicQrQrUseCaseResult: DynamicQrUseCase.DynamicQrUseCaseResult
    /**
     * Built once per instance from the context given at construction, and reused by every use case
     * that performDynamicQrGeneration creates.
     */
    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()


    companion object {
        // Holds the shared interactor, not a result handler. getInstance keeps the first context
        // passed to it and ignores later ones.
        var dynamicQrQrUseCaseResult : DynamicQrInteractor? =null
        @Synchronized
        fun getInstance(context: Context): DynamicQrInteractor {
            if (dynamicQrQrUseCaseResult == null) {
                dynamicQrQrUseCaseResult = DynamicQrInteractor(context)
            }
            return dynamicQrQrUseCaseResult as DynamicQrInteractor
        }
    }

    /**
     * A null remark or invoice is left out of the request, as generateDynamicQrRequestParam does
     * for an empty one.
     */
    fun performDynamicQrGeneration(dynamicQrPayload: DynamicQrPayload, dynamicQrUseCaseResult: DynamicQrUseCase.DynamicQrUseCaseResult) {
        setDynamicQrUseCaseInterface(dynamicQrUseCaseResult)
        val dquc = DynamicQrUseCase(merchantAPI)
        //set request hashMap
        val hashMap: Map<String,Any?> = generateDynamicQrRequestParam(dynamicQrPayload?.outletId,dynamicQrPayload?.amount,dynamicQrPayload.remark,dynamicQrPayload?.invoice,dynamicQrPayload?.posId)
        dquc.execute(hashMap, DynamicQrUserSubscriber(mContext))
    }

    /**
     * outletId, amount and posId are always put in, even as null values, while invoice and remark
     * are put in only when non-empty. Example: outletId "O1", amount "10", remark "", invoice null
     * and posId null give {outletId=O1, amount=10, posId=null}.
     */
    private fun generateDynamicQrRequestParam(outletId: String?, amount: String?, remark: String?, invoice: String?, posId: String?): MutableMap<String, Any?> {
        val param = mutableMapOf<String, Any?>()
        param["outletId"] = outletId
        param["amount"] = amount
        if (invoice != null && invoice != "") {
            param["invoice"] = invoice
        }
        if (remark != null && remark != "") {
            param["remark"] = remark
        }
        param["posId"] = posId
        return param
    }

    inner class DynamicQrUserSubscriber(context: Context) :
        BaseUseCaseSubscriber<ApiResponse<QrCode>>(context) {
        override fun onComplete() {
            super.onComplete()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            val retrofitException = e as RetrofitException
            try {
                // The status code and message are copied from the parsed error body, and if that
                // throws, the handler still gets an empty APIErrorResponse.
                var errorFeedBack = APIErrorResponse()
                errorFeedBack.statusCode = retrofitException.errorResponse?.statusCode
                errorFeedBack.message = e.errorResponse?.message.toString()
                dynamicQrQrUseCaseResult.onError(retrofitException, errorFeedBack)
            } catch (e: Exception) {
                e.printStackTrace()
                dynamicQrQrUseCaseResult.onError(
                    retrofitException,
                    APIErrorResponse()
                )
            }
        }

        override fun onStart() {
            dynamicQrQrUseCaseResult.onStart()
        }

        override fun onNext(response: ApiResponse<QrCode>) {
            dynamicQrQrUseCaseResult.onSuccess(response)
        }
    }

    private fun setDynamicQrUseCaseInterface(dynamicQrActionHandler: DynamicQrUseCase.DynamicQrUseCaseResult) {
        this.dynamicQrQrUseCaseResult = dynamicQrActionHandler
    }
}
