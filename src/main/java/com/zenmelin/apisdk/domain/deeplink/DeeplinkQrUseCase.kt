/*
 * Wraps the merchant deeplink-generation request as a BaseUseCase that emits
 * ApiResponse<DeeplinkMessage>. The execute overload stores the request body, then passes the
 * observer to the base execute. buildUseCaseObservable posts whatever requestParams holds when the
 * stream is built. DeeplinkQrUseCaseResult is the callback that DeeplinkQrInteractor's subscriber
 * reports to.
 */
package com.zenmelin.apisdk.domain.deeplink

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.DeeplinkMessage
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
class DeeplinkQrUseCase(merchantAPI: MerchantAPI) : BaseUseCase<ApiResponse<DeeplinkMessage>>() {
    /**
     * Starts empty, so a stream built before execute posts an empty body.
     */
    var requestParams: Map<String, Any?> = HashMap()
    val merchantAPI = merchantAPI

    /**
     * Builds the stream that posts the deeplink generation request.
     */
    override fun buildUseCaseObservable(): Observable<ApiResponse<DeeplinkMessage>> {
        return this.merchantAPI.postGenerateLink(requestParams)
    }


    /**
     * Executes the current use case.
     *
     * @param requestParams Request body sent to the deeplink generation endpoint.
     * @param disposableObserver Observer that receives the result.
     */
    fun <O> execute(requestParams: Map<String, Any?>, disposableObserver: O) where O : Disposable, O : Observer<ApiResponse<DeeplinkMessage>> {
        // Must be assigned before super.execute because buildUseCaseObservable reads this field,
        // and each later call replaces it.
        this.requestParams = requestParams
        super.execute(disposableObserver)
    }

    sealed class Result {
        data class Success(val t: ApiResponse<MerchantInfo>) : Result()
        data class Failure(val error: Throwable) : Result()
    }

    /**
     * DeeplinkQrUserSubscriber calls onStart first, then onSuccess for each item or onError with
     * an APIErrorResponse.
     */
    interface DeeplinkQrUseCaseResult {
        fun onSuccess(response: ApiResponse<DeeplinkMessage>)
        fun onError(error: Throwable, errorResponse: APIErrorResponse)
        fun onStart()
    }
}
