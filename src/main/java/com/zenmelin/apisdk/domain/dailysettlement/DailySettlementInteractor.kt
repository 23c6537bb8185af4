/*
 * Fetches a page of daily settlements. getDailySettlement stores the caller's callback in a field,
 * creates a new DailySettlementUseCase on the shared MerchantAPI and subscribes an inner
 * Subscriber to it. The Subscriber passes start and success straight to that callback, and
 * converts any error into an APIErrorResponse first. The callback is a single field on a
 * process-wide instance, so a request still running reports to whichever callback was stored last.
 */
package com.zenmelin.apisdk.domain.dailysettlement

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlement
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

/**
 * Instances come from getInstance, which builds one on first use and returns it from then on.
 */
class DailySettlementInteractor(private val mContext: Context) {
    /**
     * Set by getDailySettlement before the request starts; the Subscriber's methods read it when
     * they fire.
     */
    private lateinit var result: DailySettlementUseCase.DailySettlementUseCaseResult
    /**
     * Built once from the context given at construction; a new value affects only later requests.
     */
    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()

    fun getDailySettlement(fromDate: String?, toDate: String?, pageSize: String?, pageNumber: String?, outletId: String?, result: DailySettlementUseCase.DailySettlementUseCaseResult) {
        this.result = result
        // Null arguments are sent as empty strings, e.g. a null outletId becomes "", because the
        // use case takes non-null String parameters.
        DailySettlementUseCase(merchantAPI).execute(fromDate.orEmpty(), toDate.orEmpty(), pageSize.orEmpty(), pageNumber.orEmpty(), outletId.orEmpty(), Subscriber(mContext))
    }

    /**
     * Inner so that each callback can reach the interactor's current result.
     */
    private inner class Subscriber(context: Context): BaseUseCaseSubscriber<ApiResponse<DailySettlement>>(context) {
        override fun onStart() {
            result.onStart()
        }

        override fun onNext(t: ApiResponse<DailySettlement>) {
            result.onSuccess(t)
        }

        override fun onComplete() {
            super.onComplete()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            // The throwable is wrapped so that any server error body can be read from it.
            val retrofitException = RetrofitException.asRetrofitException(e)
            val errorResponse = APIErrorResponse()
            errorResponse.statusCode = retrofitException.errorResponse?.statusCode
            // The message comes from the error body when it has one; otherwise from the
            // throwable's message; otherwise it is "".
            errorResponse.message = retrofitException.errorResponse?.message?.toString() ?: e.message.orEmpty()
            result.onError(retrofitException, errorResponse)
        }
    }

    companion object {
        /**
         * One instance per process, keeping the context of the first caller.
         */
        private var instance: DailySettlementInteractor? = null

        /**
         * Synchronized so that two threads calling at once cannot each build an instance; later
         * contexts are ignored once one exists.
         */
        @Synchronized
        fun getInstance(mContext: Context): DailySettlementInteractor? {
            if (instance == null) {
                instance = DailySettlementInteractor(mContext)
            }
            return instance
        }
    }
}
