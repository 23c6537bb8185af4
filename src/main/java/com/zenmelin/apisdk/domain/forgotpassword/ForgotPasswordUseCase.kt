/*
 * Wraps the MerchantAPI forgot-password call as a BaseUseCase and defines the callback interface
 * that interactors use for its result. execute stores the parameter map first, so
 * buildUseCaseObservable, which reads it, always sees the current request's parameters.
 */
package com.zenmelin.apisdk.domain.forgotpassword

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ForgotPasswordUseCase(val merchantAPI: MerchantAPI) : BaseUseCase<ApiResponse<Any>>() {
    /**
     * Must be set before buildUseCaseObservable runs; the execute overload below sets it, while
     * calling the base execute directly would leave it uninitialized.
     */
    lateinit var requestParams: Map<String, Any>
    override fun buildUseCaseObservable(): Observable<ApiResponse<Any>> {
        return merchantAPI.forgotPassword(requestParams)
    }

    /**
     * The type bound requires an observer that is both Disposable and Observer, matching what the
     * base execute accepts.
     */
    fun <O> execute(requestParams: Map<String, Any>, disposableObserver: O) where O : Disposable, O : Observer<ApiResponse<Any>> {
        this.requestParams = requestParams
        super.execute(disposableObserver)
    }

    /**
     * Implemented by callers of ForgotPasswordInteractor; onError receives the exception together
     * with the parsed status code and message.
     */
    interface forgotPasswordUseCaseResult {
        fun onStart()
        fun onError(exception: Throwable, apiErrorResponse: APIErrorResponse)
        fun onSuccess(apiResponse: ApiResponse<Any>)
    }
    sealed class Result {
        /**
         * The success payload is typed as merchant info, not as the ApiResponse<Any> the use case
         * emits.
         */
        data class Success(val t: ApiResponse<MerchantInfo>) : Result()
        data class Failure(val error: Throwable) : Result()
    }
}
