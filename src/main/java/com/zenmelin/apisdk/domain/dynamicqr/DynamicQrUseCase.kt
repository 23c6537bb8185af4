/*
 * Wraps the merchant API's dynamic QR post as a BaseUseCase. execute records the request map and
 * then hands off to the base class, and buildUseCaseObservable posts whatever map is recorded at
 * the moment it runs.
 */
package com.zenmelin.apisdk.domain.dynamicqr

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.model.QrCode
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
class DynamicQrUseCase(private val merchantAPI: MerchantAPI) : BaseUseCase<ApiResponse<QrCode>>() {

    var requestParams:Map<String, Any?> = HashMap()

    override fun buildUseCaseObservable(): Observable<ApiResponse<QrCode>> {
        return merchantAPI.postDynamicQR(requestParams)
    }

    fun <O> execute(requestParams:Map<String, Any?>, disposableObserver: O) where O : Disposable, O : Observer<ApiResponse<QrCode>>{
        // Assigned before super.execute, so the observable built for this run posts these params
        // rather than those of a previous call.
        this.requestParams = requestParams
        super.execute(disposableObserver)
    }

    sealed class Result {
        data class Success(val t: ApiResponse<MerchantInfo>) : Result()
        data class Failure(val error: Throwable) : Result()
    }

    /**
     * These are the callbacks that DynamicQrInteractor's subscriber passes results to, and onError
     * receives an APIErrorResponse that has already been built.
     */
    interface DynamicQrUseCaseResult {
        fun onError(error: Throwable, response: APIErrorResponse)
        fun onStart()
        fun onSuccess(response: ApiResponse<QrCode>)
    }
}
