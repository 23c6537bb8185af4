/*
 * A use case for one page of the mailbox list. execute stores the page number and size in fields
 * and then calls the base execute. The base execute builds the request through
 * buildUseCaseObservable from those fields, so they have to be set first. Both fields start at 0
 * until execute assigns them.
 */
package com.zenmelin.apisdk.domain.quavalia

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaBoxes
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class GetMailboxListUseCase(private val merchantAPI: MerchantAPI): BaseUseCase<ApiResponse<QuavaLiaBoxes>>() {
    var pageNumber: Int = 0
    var pageSize: Int = 0

    /**
     * Uses whatever pageNumber and pageSize hold when the base class builds the request.
     */
    override fun buildUseCaseObservable(): Observable<ApiResponse<QuavaLiaBoxes>> {
        return merchantAPI.getAllMailBoxList(pageNumber, pageSize)
    }

    /**
     * The observer has to be both an Observer of the response and Disposable, as the bounds
     * require.
     */
    fun <O> execute(pageNumber: Int, pageSize: Int, disposableObserver: O) where O : Disposable, O : Observer<ApiResponse<QuavaLiaBoxes>> {
        this.pageNumber = pageNumber
        this.pageSize = pageSize
        // Called after the assignments so that the request is built with this call's page values.
        super.execute(disposableObserver)
    }

    interface GetMailboxListUseCaseResult {
        fun onSuccess(response: ApiResponse<QuavaLiaBoxes>)
        fun onError(error: Throwable, errorResponse: APIErrorResponse)
        fun onStart()
    }
}
