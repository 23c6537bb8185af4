/*
 * A use case for a single daily settlement query. execute copies the five string parameters into
 * fields and then hands the observer to BaseUseCase.execute. The base class obtains the request
 * through buildUseCaseObservable, which reads those same fields. The fields must therefore be
 * assigned before the base execute runs. The nested interface is the callback that callers such as
 * the interactor implement.
 */
package com.zenmelin.apisdk.domain.dailysettlement

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlement
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class DailySettlementUseCase(private val merchantAPI: MerchantAPI): BaseUseCase<ApiResponse<DailySettlement>>() {
    var fromDate: String = ""
    var toDate: String = ""
    var pageSize: String = ""
    var pageNumber: String = ""
    var outletId: String = ""

    /**
     * Reads the fields at the moment the base class builds the request; until execute sets them,
     * all five are "".
     */
    override fun buildUseCaseObservable(): Observable<ApiResponse<DailySettlement>> {
        return merchantAPI.getDailySettlementDetail(fromDate, toDate, pageSize, pageNumber, outletId)
    }

    /**
     * The two bounds require one object that both receives the responses and can be disposed, such
     * as the interactor's Subscriber.
     */
    fun <O> execute(fromDate: String, toDate: String, pageSize: String, pageNumber: String, outletId: String, disposableObserver: O) where O : Disposable, O : Observer<ApiResponse<DailySettlement>> {
        this.fromDate = fromDate
        this.toDate = toDate
        this.pageSize = pageSize
        this.pageNumber = pageNumber
        this.outletId = outletId
        // Runs last so that buildUseCaseObservable sees the values stored just above.
        super.execute(disposableObserver)
    }

    interface DailySettlementUseCaseResult {
        fun onSuccess(response: ApiResponse<DailySettlement>)
        fun onError(error: Throwable, errorResponse: APIErrorResponse)
        fun onStart()
    }
}
