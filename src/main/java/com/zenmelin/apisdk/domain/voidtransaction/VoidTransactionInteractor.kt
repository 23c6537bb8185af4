/*
 * Starts a void request for one payment and passes its outcome to a listener that the caller
 * supplies. voidTransaction stores the listener in a shared field and turns the payload into a
 * two-entry map. It then runs a new VoidTransactionInteractorUseCase with a
 * VoidTransactionSubscriber. That inner subscriber reads the shared field each time a callback
 * fires, so results reach whichever listener was set most recently. getInstance keeps a single
 * instance, built from the first Context it is given.
 */
package com.zenmelin.apisdk.domain.voidtransaction

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.model.payload.VoidTransactionPayload
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.VoidTransactionRecord
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse

class VoidTransactionInteractor(private val mContext: Context) {

    /**
     * Fetched once, when the instance is built; because it is a var, it can be replaced before
     * voidTransaction hands it to each new use case.
     */
    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()
    private lateinit var voidTransactionInteractorUseCaseResult: VoidTransactionInteractorUseCase.VoidTransactionInteractorUseCaseResult

    /**
     * Keys match the payload fields and null values stay in the map; for example, ref "R1" with a
     * null remark gives {boostPaymentRefNum=R1, remark=null}.
     */
    private fun generateVoidTransactionRequestParam(
        boostPaymentRefNum: String?,
        remark: String?
    ): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["boostPaymentRefNum"] = boostPaymentRefNum
        map["remark"] = remark
        return map
    }

    private fun setVoidTransactionInteractorUseCaseInterface(voidTransactionInteractorUseCaseResult: VoidTransactionInteractorUseCase.VoidTransactionInteractorUseCaseResult) {
        this.voidTransactionInteractorUseCaseResult = voidTransactionInteractorUseCaseResult
    }

    fun voidTransaction(
        voidTransactionPayload: VoidTransactionPayload,
        voidTransactionInteractorUseCaseResult: VoidTransactionInteractorUseCase.VoidTransactionInteractorUseCaseResult
    ) {
        // This must run before the use case executes, because every subscriber callback reads this
        // lateinit field and would throw if it had never been set.
        setVoidTransactionInteractorUseCaseInterface(voidTransactionInteractorUseCaseResult)

        VoidTransactionInteractorUseCase(merchantAPI).execute(generateVoidTransactionRequestParam(
            voidTransactionPayload.boostPaymentRefNum,
            voidTransactionPayload.remark
        ), VoidTransactionSubscriber(mContext)
        )
    }

    inner class VoidTransactionSubscriber(context: Context) :
        BaseUseCaseSubscriber<VoidTransactionRecord>(context) {

        override fun onStart() {
            voidTransactionInteractorUseCaseResult.onStart()
        }

        override fun onNext(voidTransactionRecord: VoidTransactionRecord) {
            voidTransactionInteractorUseCaseResult.onSuccess(voidTransactionRecord)
        }

        override fun onComplete() {
            super.onComplete()
        }

        /**
         * Builds an APIErrorResponse from the exception's errorResponse; if that is null,
         * statusCode is null and message becomes the text "null" from toString. If building it
         * throws, the listener gets an empty APIErrorResponse instead.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            val retrofitException = e as RetrofitException
            try {
                val apiError = APIErrorResponse()
                apiError.statusCode = (e as RetrofitException).errorResponse?.statusCode
                apiError.message = (e as RetrofitException).errorResponse?.message.toString()
                voidTransactionInteractorUseCaseResult.onError(retrofitException, apiError)
            } catch (s: Exception) {
                s.printStackTrace()
                voidTransactionInteractorUseCaseResult.onError(retrofitException, APIErrorResponse())
            }
        }
    }

    companion object {
        var voidTransactionInteractor : VoidTransactionInteractor?=null

        /**
         * Synchronized so that concurrent first calls create only one instance; later calls return
         * that instance and ignore their Context.
         */
        @Synchronized
        fun getInstance(mContext: Context): VoidTransactionInteractor {
            if (voidTransactionInteractor==null){
                voidTransactionInteractor= VoidTransactionInteractor(mContext)
            }
            return voidTransactionInteractor as VoidTransactionInteractor
        }

    }

}
