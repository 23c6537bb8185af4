package com.zenmelin.apisdk.domain.walletlimit

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.DataWalletLimit
import com.zenmelin.apisdk.repository.data.remote.model.WalletLimit
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import x.a.b.a.f_2
import x.a.b.a.k
import x.a.b.b.b

/**
 * Fetches the wallet limit with no request body. The whole ApiResponse envelope is passed on, not
 * just its data.
 */
class WalletLimitUseCase(private val merchantAPI: MerchantAPI) :
    BaseUseCase<ApiResponse<DataWalletLimit>>() {

    override fun buildUseCaseObservable(): f_2<ApiResponse<DataWalletLimit>> {
        return merchantAPI.getWalletLimit()
    }

    fun <O> execute(
        requestParams: Map<String, Any>,
        disposableObserver: O
    ) where O : b, O : k<ApiResponse<DataWalletLimit>> {
        super.execute(disposableObserver)
    }

    /**
     * The interactor forwards onStart, then either onSuccess with the envelope or onError with the
     * throwable and its parsed status and message.
     */
    interface WalletLimitUseCaseResult {
        fun onStart()
        fun onSuccess(apiResponse: ApiResponse<DataWalletLimit>)
        fun onError(e: Throwable, apiErrorResponse: APIErrorResponse)
    }

    sealed class Result {
        data class Success(val t: ApiResponse<WalletLimit>) : Result()
        data class Failure(val error: Throwable) : Result()
    }
}
