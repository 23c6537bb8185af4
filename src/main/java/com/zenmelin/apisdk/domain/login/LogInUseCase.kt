/*
 * Wraps the MerchantAPI login call as a BaseUseCase whose stream emits ApiResponse<MerchantInfo>.
 * execute records the request map and then hands the observer to the base class.
 * buildUseCaseObservable reads that map when it creates the login call, and callers receive the
 * results through LoginUseCaseResult.
 */
package com.zenmelin.apisdk.domain.login

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class LogInUseCase constructor(private val merchantAPI: MerchantAPI)
    : BaseUseCase<ApiResponse<MerchantInfo>>() {

    /**
     * As LogInInteractor uses it, onStart comes first, then onSuccess for each response, then
     * onComplete or onError.
     */
    interface LoginUseCaseResult{
        fun onSuccess(response: ApiResponse<MerchantInfo> )
        fun onStart()
        fun onError(e: Throwable, response: APIErrorResponse)
        fun onComplete()
    }

    /**
     * Empty until execute runs, and overwritten by each later execute call on the same instance.
     */
    var requestParams: Map<String, Any?> = HashMap()

    override fun buildUseCaseObservable(): Observable<ApiResponse<MerchantInfo>> {
        return merchantAPI.login(requestParams)
    }

    fun <O> execute(requestParams: Map<String, Any?>, disposableObserver: O)
            where O : Disposable, O : Observer<ApiResponse<MerchantInfo>> {
        // Assigned before the hand-off because buildUseCaseObservable takes its request body from
        // this field.
        this.requestParams = requestParams
        super.execute(disposableObserver)
    }

    sealed class Result {
        data class Success(val t: ApiResponse<MerchantInfo>) : Result()
        data class Failure(val error: Throwable) : Result()
    }
}
