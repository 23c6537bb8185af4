/*
 * Wraps the merchant API's filter search list request as a BaseUseCase. buildUseCaseObservable
 * supplies the observable, and execute subscribes the given observer through the base class. The
 * nested interface is the callback that the interactor's subscriber reports to.
 */
package com.zenmelin.apisdk.domain.balance

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.FilterSearchList
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class FilterSearchListUseCase(private val merchantAPI: MerchantAPI) :
    BaseUseCase<ApiResponse<List<FilterSearchList>>>() {

    interface FilterSearchListUseCaseResult {
        fun onError(t: Throwable, errorApi: APIErrorResponse)
        fun onStart()
        fun onSuccess(apiResponse: ApiResponse<List<FilterSearchList>>)
    }

    /**
     * Passes the same observer straight to the inherited single-argument execute.
     */
    fun <O> execute(
        requestParams: Map<String, @JvmSuppressWildcards Any?>,
        disposableObserver: O
    ) where O : Disposable, O : Observer<ApiResponse<List<FilterSearchList>>> {
        super.execute(disposableObserver)
    }

    /**
     * The merchant API is called each time the base class builds the observable.
     */
    override fun buildUseCaseObservable(): Observable<ApiResponse<List<FilterSearchList>>> {
        return merchantAPI.getFilterSearchList()
    }

}
