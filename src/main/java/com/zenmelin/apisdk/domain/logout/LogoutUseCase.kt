/*
 * Wraps the logout endpoint as a BaseUseCase whose observable is merchantAPI.logout(). It also
 * declares the callback interface and the Result type for its outcome. Interactors create one per
 * request and report through LogoutUseCaseResult.
 */
package com.zenmelin.apisdk.domain.logout

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class LogoutUseCase(private val merchantAPI: MerchantAPI)
    : BaseUseCase<ApiResponse<Any>>() {
    override fun buildUseCaseObservable(): Observable<ApiResponse<Any>> {
        return merchantAPI.logout()
    }

    var requestParams: Map<String, Any> = HashMap()

    // Use case instance specific subscriber
    fun <O> execute(requestParams:Map<String,Any>, disposableObserver: O) where O: Disposable, O: Observer<ApiResponse<Any>> {
        this.requestParams = requestParams
        execute(disposableObserver)
    }

    // use case callback
    interface LogoutUseCaseResult {
        /**
         * Receives both the raw throwable and its status code and message, already extracted into
         * an APIErrorResponse.
         */
        fun onError(e: Throwable, errorResponse: APIErrorResponse)

        fun onStart()

        fun onSuccess(response: ApiResponse<Any>)
    }

    // result
    sealed class Result {
        data class Success(val t: ApiResponse<Any>) : Result()
        data class Failure(val error: Throwable) : Result()

    }
}
