package com.zenmelin.apisdk.domain.updateprofile

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import x.a.b.a.f_2
import x.a.b.a.k
import x.a.b.b.b

/**
 * The interactor builds a new use case for each request, so requestParams is never shared between
 * calls.
 */
class UpdateProfileUseCase(private val merchantAPI: MerchantAPI) : BaseUseCase<ApiResponse<Any>?>() {

    /**
     * Holds an empty map until execute supplies the request body.
     */
    var requestParams: Map<String, Any?> = HashMap()

    override fun buildUseCaseObservable(): f_2<ApiResponse<Any>> {
        return merchantAPI.updateProfile(requestParams)
    }

    fun <O : b> execute(
            requestParams: Map<String, Any?>, disposableObserver: O
    ) where O : k<ApiResponse<Any>?> {
        // buildUseCaseObservable sends whatever this field holds, so it is assigned before
        // super.execute starts the request.
        this.requestParams = requestParams
        super.execute(disposableObserver)
    }
    interface UpdateProfileUseCaseResult {

        fun onStart()

        fun onSuccess(response: ApiResponse<Any>)

        fun onError(errorThrowable: Throwable, apiErrorResponse: APIErrorResponse)
    }
    sealed class Result {
        data class Success(val t: ApiResponse<Any>) : Result()
        data class Failure(val error: Throwable) : Result()
    }
}
