/*
 * Fetches the wallet limit and delivers the ApiResponse to a listener that the caller supplies.
 * performGetWalletLimit records the listener in a shared field and then builds a
 * WalletLimitSubscriber, which copies that field when it is constructed. It runs a new
 * WalletLimitUseCase with that subscriber. getInstance keeps a single instance, created from the
 * first Context it is given.
 */
package com.zenmelin.apisdk.domain.walletlimit

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.DataWalletLimit
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class WalletLimitInteractor(private val mContext: Context) {

    var merchantAPI : MerchantAPI
    /**
     * Replaced by each performGetWalletLimit call. Each subscriber keeps the listener that was
     * set when it was created.
     */
    private lateinit var walletLimitUseCaseResult: WalletLimitUseCase.WalletLimitUseCaseResult

    init {
        merchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()
    }

    private fun setWalletLimitUseCaseInterface(walletLimitUseCaseResult: WalletLimitUseCase.WalletLimitUseCaseResult) {
        this.walletLimitUseCaseResult = walletLimitUseCaseResult
    }

    fun performGetWalletLimit(
        balanceUseCaseResult: WalletLimitUseCase.WalletLimitUseCaseResult
    ) {
        setWalletLimitUseCaseInterface(balanceUseCaseResult)
        // With a single argument, this resolves to the execute inherited from BaseUseCase, since
        // no request parameters are passed.
        WalletLimitUseCase(merchantAPI).execute(
            WalletLimitSubscriber(mContext)
        )
    }

    inner class WalletLimitSubscriber(context: Context) :
        BaseUseCaseSubscriber<ApiResponse<DataWalletLimit>>(context) {

        /**
         * Read in the property initializer, so the shared field must already be set when a
         * subscriber is constructed; a subscriber built before any performGetWalletLimit call
         * would throw, because the field is lateinit.
         */
        private val resultListener = walletLimitUseCaseResult

        override fun onStart() {
            resultListener.onStart()
        }

        override fun onNext(apiResponse: ApiResponse<DataWalletLimit>) {
            resultListener.onSuccess(apiResponse)
        }

        override fun onComplete() {
            super.onComplete()
        }

        /**
         * Copies statusCode and message from the exception's errorResponse into a new
         * APIErrorResponse; a null errorResponse gives a null statusCode and the message "null".
         * If building it throws, the listener gets an empty APIErrorResponse.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            val retrofitException = e as RetrofitException
            try {
                val apiError = APIErrorResponse()
                apiError.statusCode = (e as RetrofitException).errorResponse?.statusCode
                apiError.message = (e as RetrofitException).errorResponse?.message.toString()
                resultListener.onError(retrofitException, apiError)
            } catch (s: Exception) {
                s.printStackTrace()
                resultListener.onError(retrofitException, APIErrorResponse())
            }

        }
    }

    companion object {

        var walletLimitInteractorInstance : WalletLimitInteractor?=null
        /**
         * Synchronized so that concurrent first calls create only one instance; later calls return
         * it and ignore their Context.
         */
        @Synchronized
        fun getInstance(mContext: Context): WalletLimitInteractor {
            if (walletLimitInteractorInstance==null){
                walletLimitInteractorInstance= WalletLimitInteractor(mContext)
            }
            return walletLimitInteractorInstance as WalletLimitInteractor
        }

    }
}
