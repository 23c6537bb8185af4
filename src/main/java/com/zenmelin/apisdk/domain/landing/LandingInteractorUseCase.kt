/*
 * Wraps the MerchantAPI landing-data call as a BaseUseCase emitting merchant info, and defines the
 * listener interface LandingInteractor reports through. Unlike the forgot-password use case, the
 * request needs no stored parameters, and this listener also gets a completion callback.
 */
package com.zenmelin.apisdk.domain.landing

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class LandingInteractorUseCase(val merchantAPI: MerchantAPI) : BaseUseCase<ApiResponse<MerchantInfo>>() {
    /**
     * No parameters are needed, so the observable can be built on any call to the base execute.
     */
    override fun buildUseCaseObservable(): Observable<ApiResponse<MerchantInfo>> {
        return merchantAPI.getLandingData()
    }

    /**
     * requestParams is accepted but ignored; this behaves the same as the base one-argument
     * execute.
     */
    fun <O> execute(requestParams: Map<String, Any>, disposableObserver: O) where O : Disposable, O : Observer<ApiResponse<MerchantInfo>> {
        super.execute(disposableObserver)
    }
    sealed class Result {
        data class Success(val t: ApiResponse<MerchantInfo>) : Result()
        data class Failure(val error: Throwable) : Result()
    }

    /**
     * onComplete is called after the base subscriber's own completion handling has run.
     */
    interface LandingInteractorUseCaseResult {
        fun onStart()
        fun onComplete()
        fun onError(exception: Throwable, apiErrorResponse: APIErrorResponse)
        fun onSuccess(apiResponse: ApiResponse<MerchantInfo>)
    }
}
