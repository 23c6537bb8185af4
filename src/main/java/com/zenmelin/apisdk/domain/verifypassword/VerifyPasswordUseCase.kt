package com.zenmelin.apisdk.domain.verifypassword

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import x.a.b.a.f_2
import x.a.b.a.k
import x.a.b.b.b

/**
 * The interactor builds a new instance per verifyPassword call, so requestParams is never shared
 * between calls.
 */
class VerifyPasswordUseCase(private val merchantAPI: MerchantAPI) : BaseUseCase<ApiResponse<Any>?>() {

    var requestParams: Map<String, Any?> = HashMap()

    override fun buildUseCaseObservable(): f_2<ApiResponse<Any>> {
        return merchantAPI.postVerifyPassword(requestParams)
    }

    fun <O : b> execute(
            requestParams: Map<String, Any?>, disposableObserver: O
    ) where O : k<ApiResponse<Any>?> {
        // Assigned first because buildUseCaseObservable posts whatever this field holds.
        this.requestParams = requestParams
        super.execute(disposableObserver)
    }
    interface VerifyPasswordUseCaseResult {

        fun onStart()

        fun onSuccess(response: ApiResponse<Any>)

        fun onError(errorThrowable: Throwable, apiErrorResponse: APIErrorResponse)
    }
}
