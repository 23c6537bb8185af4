/*
 * Requests the account balance from the merchant API and passes the RxJava stream's events to a
 * callback from the caller. performGetBalance stores the callback in an instance field, then runs
 * a new GetBalanceUseCase with an inner GetBalanceSubscriber. The subscriber reads that field on
 * start, on each item and on error. A later call overwrites the field, so events still pending
 * from an earlier call reach the newer callback.
 */
package com.zenmelin.apisdk.domain.balance

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.BalanceInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class GetBalanceInteractor(context: Context) {

    private val mContext: Context = context
    var merchantAPI : MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()
    /**
     * Must be set before any subscriber event, which performGetBalance ensures by assigning it
     * before execute.
     */
    private lateinit var getBalanceUseCaseResult: GetBalanceUseCase.GetBalanceUseCaseResult

    companion object {
        var getBalanceInteractorInstance: GetBalanceInteractor? = null

        /**
         * The instance is created once under the companion's lock; contexts passed on later calls
         * are ignored.
         */
        @Synchronized fun getInstance(mContext: Context): GetBalanceInteractor {
            if (getBalanceInteractorInstance == null)
                getBalanceInteractorInstance = GetBalanceInteractor(mContext)

            return getBalanceInteractorInstance!!
        }
    }

    private fun setGetBalanceUseCaseInterface(resultInterface: GetBalanceUseCase.GetBalanceUseCaseResult) {
        getBalanceUseCaseResult = resultInterface
    }

    fun performGetBalance(balanceUseCaseResult: GetBalanceUseCase.GetBalanceUseCaseResult) {
        setGetBalanceUseCaseInterface(balanceUseCaseResult)

        GetBalanceUseCase(merchantAPI).run {
            this.execute(GetBalanceSubscriber(mContext))
        }
        
    }

    inner class GetBalanceSubscriber(context: Context) :
        BaseUseCaseSubscriber<ApiResponse<BalanceInfo>>(context) {
        override fun onStart() {
            getBalanceUseCaseResult.onStart()
        }

        override fun onComplete() {
            super.onComplete()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            val re = e as RetrofitException
            try {
                val res = APIErrorResponse()
                // With a null errorResponse, statusCode is null and message is the string "null"
                // produced by toString on null.
                res.statusCode = (e as RetrofitException).errorResponse?.statusCode
                res.message = (e as RetrofitException).errorResponse?.message.toString()
                getBalanceUseCaseResult.onError(re, res)
            } catch (ex: java.lang.Exception) {
                // Fall back to an empty error response
                ex.printStackTrace()
                // Also runs if the callback's onError itself throws, which calls onError again
                // with an empty response.
                getBalanceUseCaseResult.onError(re, APIErrorResponse())
            }
        }

        override fun onNext(t: ApiResponse<BalanceInfo>) {
            getBalanceUseCaseResult.onSuccess(t)
        }
    }
}
