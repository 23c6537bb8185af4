/*
 * Wraps the mini-statement POST endpoint as a BaseUseCase whose observable sends the stored
 * requestParams map. Callers must go through the two-argument execute, which stores the map and
 * then delegates to the base execute. The file also declares the callback interface and the Result
 * type that report the outcome.
 */
package com.zenmelin.apisdk.domain.ministatement

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementRecords
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class MiniStatementUseCase(private val merchantAPI: MerchantAPI):
BaseUseCase<ApiResponse<MiniStatementRecords>>() {
    override fun buildUseCaseObservable(): Observable<ApiResponse<MiniStatementRecords>> {
        // The map is passed as-is, and entries whose value is null stay in it.
        return merchantAPI.postMiniStatement(requestParams)
    }


    /**
     * buildUseCaseObservable reads this, so it has to be assigned before the observable is built;
     * reading it while unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var requestParams: Map<String, Any?>

    fun <O> execute(requestParams: Map<String, Any?>, disposableObserver: O)
            where O: Disposable, O: Observer<ApiResponse<MiniStatementRecords>> {
        // Assigned before delegating so the observable built afterwards sees this call's
        // parameters.
        this.requestParams = requestParams
        execute(disposableObserver)
    }

    // use case callback
    interface MiniStatementUseCaseResult {
        fun onError(e: Throwable, errorResponse: APIErrorResponse)

        fun onStart()

        fun onSuccess(response: ApiResponse<MiniStatementRecords>)
    }

    // result
    sealed class Result {
        data class Success(val t: ApiResponse<MiniStatementRecords>) : Result()
        data class Failure(val error: Throwable) : Result()

    }
}
