/*
 * Wraps the reset-password API call in the BaseUseCase pattern. execute stores the request map and
 * then hands the observer to the base execute. buildUseCaseObservable reads that stored map when
 * it produces the MerchantAPI.resetPassword observable.
 */
package com.zenmelin.apisdk.domain.resetpassword

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ResetPasswordUseCase(private val merchantAPI: MerchantAPI) : BaseUseCase<ApiResponse<Any>>() {
    var requestParams: Map<String, Any?> = HashMap()

    override fun buildUseCaseObservable(): Observable<ApiResponse<Any>> {
        return merchantAPI.resetPassword(requestParams)
    }

    fun <O> execute(requestParams: Map<String, Any>, disposableObserver: O) where O : Disposable, O : Observer<ApiResponse<Any>> {
        // Stored before delegating, because buildUseCaseObservable reads this field instead of
        // taking the map as an argument; without it the empty default map would be sent.
        this.requestParams = requestParams
        super.execute(disposableObserver)
    }

    interface ResetPasswordUseCaseResult {
        fun onError(throwable: Throwable, response: APIErrorResponse)
        fun onStart()
        fun onSuccess(response: ApiResponse<Any>)
    }
}
