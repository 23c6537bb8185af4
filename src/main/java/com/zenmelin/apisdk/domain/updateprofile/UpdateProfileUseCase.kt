/*
 * Wraps the merchant API's profile-update call as a BaseUseCase that emits ApiResponse values. Its
 * request body is a mutable map that execute fills in before handing the observer to the base
 * class.
 */
package com.zenmelin.apisdk.domain.updateprofile

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
class UpdateProfileUseCase(private val merchantAPI: MerchantAPI) : BaseUseCase<ApiResponse<Any>>() {

    /**
     * Starts as an empty map and holds whatever the most recent execute call supplied.
     */
    var requestParams: Map<String, Any?> = HashMap()

    override fun buildUseCaseObservable(): Observable<ApiResponse<Any>> {
        return merchantAPI.updateProfile(requestParams)
    }

    fun <O : Disposable> execute(
            requestParams: Map<String, Any?>, disposableObserver: O
    ) where O : Observer<ApiResponse<Any>> {
        // This is stored before super.execute so that buildUseCaseObservable reads this call's map
        // rather than the empty default.
        this.requestParams = requestParams
        super.execute(disposableObserver)
    }
    /**
     * The contract the interactor's subscriber forwards to: onStart, then onSuccess for each
     * response or onError with the throwable and a filled APIErrorResponse.
     */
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
