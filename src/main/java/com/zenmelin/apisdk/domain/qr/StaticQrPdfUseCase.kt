/*
 * Wraps MerchantAPI.getStaticQRPdf as a BaseUseCase emitting ApiResponse<QrCode>. execute stores
 * the Long argument in requestParams, and buildUseCaseObservable reads it from there.
 * StaticQrPdfUseCaseResult is the callback contract that StaticQrPdfInteractor forwards to.
 */
package com.zenmelin.apisdk.domain.qr

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.model.QrCode
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
class StaticQrPdfUseCase(private val merchantAPI: MerchantAPI) : BaseUseCase<ApiResponse<QrCode>>() {

    var requestParams: Long = 0

    override fun buildUseCaseObservable(): Observable<ApiResponse<QrCode>> {
        return merchantAPI.getStaticQRPdf(requestParams)
    }

    /**
     * requestParams must be assigned before super.execute so the observable is built from this
     * call's value. The observer must be both a Disposable and an Observer, as
     * BaseUseCaseSubscriber subclasses are.
     */
    fun <O> execute(requestParams: Long, observer: O) where O : Disposable, O : Observer<ApiResponse<QrCode>> {
        this.requestParams = requestParams
        super.execute(observer)
    }

    interface StaticQrPdfUseCaseResult {
        fun onStart()
        fun onSuccess(response: ApiResponse<QrCode>)
        fun onError(e: Throwable, response: APIErrorResponse)
    }

   sealed class Result {
        data class Success(val t: ApiResponse<MerchantInfo>) : Result()
        data class Failure(val error: Throwable) : Result()
    }

}
