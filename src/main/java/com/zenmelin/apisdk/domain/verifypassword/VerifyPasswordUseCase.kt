/*
 * Wraps the merchant API's password-verification post as a BaseUseCase that emits ApiResponse
 * values. The request map is supplied through execute and read when the observable is built.
 */
package com.zenmelin.apisdk.domain.verifypassword

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
class VerifyPasswordUseCase(private val merchantAPI: MerchantAPI) : BaseUseCase<ApiResponse<Any>>() {

    /**
     * Holds the parameters of the latest execute call and defaults to an empty map.
     */
    var requestParams: Map<String, Any?> = HashMap()

    override fun buildUseCaseObservable(): Observable<ApiResponse<Any>> {
        return merchantAPI.postVerifyPassword(requestParams)
    }

    fun <O : Disposable> execute(
            requestParams: Map<String, Any?>, disposableObserver: O
    ) where O : Observer<ApiResponse<Any>> {
        // This is assigned before super.execute so that buildUseCaseObservable posts this call's
        // map and not the default.
        this.requestParams = requestParams
        super.execute(disposableObserver)
    }
    /**
     * Implemented by callers and driven by the interactor's subscriber: onStart, onSuccess with
     * each response, or onError with the throwable and an APIErrorResponse.
     */
    interface VerifyPasswordUseCaseResult {

        fun onStart()

        fun onSuccess(response: ApiResponse<Any>)

        fun onError(errorThrowable: Throwable, apiErrorResponse: APIErrorResponse)
    }
}
