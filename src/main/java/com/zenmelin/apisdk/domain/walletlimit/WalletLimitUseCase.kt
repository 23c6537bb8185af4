/*
 * Requests the wallet limit through MerchantAPI.getWalletLimit, which takes no arguments, and
 * defines the listener contract the interactor reports to. buildUseCaseObservable overrides
 * BaseUseCase's hook for building the request, and execute forwards the observer to
 * BaseUseCase.execute.
 */
package com.zenmelin.apisdk.domain.walletlimit

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.DataWalletLimit
import com.zenmelin.apisdk.repository.data.remote.model.WalletLimit
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
class WalletLimitUseCase(private val merchantAPI: MerchantAPI) :
    BaseUseCase<ApiResponse<DataWalletLimit>>() {

    override fun buildUseCaseObservable(): Observable<ApiResponse<DataWalletLimit>> {
        return merchantAPI.getWalletLimit()
    }

    fun <O> execute(
        requestParams: Map<String, Any>,
        disposableObserver: O
    ) where O : Disposable, O : Observer<ApiResponse<DataWalletLimit>> {
        super.execute(disposableObserver)
    }

    /**
     * onSuccess receives the whole ApiResponse rather than the unwrapped DataWalletLimit, and
     * onError pairs the raw Throwable with the APIErrorResponse built from it.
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
