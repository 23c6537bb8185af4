/*
 * Defines the use case that fetches AppConfig from MerchantAPI.getMobileConfig on BaseUseCase's io
 * schedulers, plus the callback interface consumers implement for its outcome.
 */
package com.zenmelin.apisdk.domain.app_config

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.model.config.AppConfig
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class AppConfigUseCase(private val merchantAPI: MerchantAPI) : BaseUseCase<AppConfig>() {
    override fun buildUseCaseObservable(): Observable<AppConfig> = merchantAPI.getMobileConfig()

    /**
     * Delegates to BaseUseCase.execute, which clears this instance's earlier subscriptions, builds
     * the getMobileConfig observable and subscribes the observer on io threads.
     */
    fun <O> execute(requestParams: Map<String, Any>, disposableObserver: O)
            where O : Disposable, O : Observer<AppConfig> {
        super.execute(disposableObserver)
    }

    /**
     * onStart fires at subscription, then onSuccess per emitted config, or onError once.
     */
    interface AppConfigUseCaseResult {
        fun onError(e: Throwable, errorResponse: APIErrorResponse)
        fun onSuccess(appConfig: AppConfig)
        fun onStart()
    }

    sealed class Result {
        data class Success(val t: ApiResponse<MerchantInfo>) : Result()
        data class Failure(val error: Throwable) : Result()
    }


}
