/*
 * Wraps the merchant API's balance request as a BaseUseCase whose observable comes from
 * buildUseCaseObservable. It declares the callback interface used by the interactor's subscriber
 * and a sealed Result type that holds either a response or a throwable.
 */
package com.zenmelin.apisdk.domain.balance

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.BalanceInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class GetBalanceUseCase(
    private val merchantAPI: MerchantAPI
) : BaseUseCase<ApiResponse<BalanceInfo>>() {

    interface GetBalanceUseCaseResult {
        fun onError(t: Throwable, errorApi: APIErrorResponse)
        fun onStart()
        fun onSuccess(apiResponse: ApiResponse<BalanceInfo>)
    }

    /**
     * Sealed, so a when over Result with both Success and Failure branches is exhaustive without
     * an else.
     */
    sealed class Result {
        data class Success(val t: ApiResponse<BalanceInfo>) : Result()
        data class Failure(val error: Throwable) : Result()
    }

    /**
     * Hands the observer straight to the inherited single-argument execute; the balance request
     * takes no arguments.
     */
    fun <O> execute(
        requestParams: Map<String, @JvmSuppressWildcards Any>,
        disposableObserver: O
    ) where O : Disposable, O : Observer<ApiResponse<BalanceInfo>> {
        super.execute(disposableObserver)
    }

    override fun buildUseCaseObservable(): Observable<ApiResponse<BalanceInfo>> {
        return merchantAPI.getBalance()
    }
    
}
