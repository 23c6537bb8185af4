package com.zenmelin.apisdk.domain.downloadcsvpdf

import c0.c0_2

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse

import x.a.b.a.f_2
import x.a.b.a.k
import x.a.b.b.b

import z.m0

class DownloadSettlementUseCase(merchantAPI: MerchantAPI) : BaseUseCase<c0_2<m0>>() {
    /**
     * Placeholders until execute sets them; buildUseCaseObservable reads these fields, not
     * arguments.
     */
    var isCsv: Boolean = false
    var startDate: String = ""
    var endDate: String = ""
    val merchantAPI = merchantAPI


    /**
     * Builds the stream used when executing the current [BaseUseCase].
     */
    override fun buildUseCaseObservable(): f_2<c0_2<m0>> {
        return this.merchantAPI.getDownloadSettlement(isCsv,startDate,endDate)
    }

    /**
     * Executes the current use case.
     *
     * @param isCsv Whether the report is requested as CSV.
     * @param startDate Start of the settlement date range.
     * @param endDate End of the settlement date range.
     * @param disposableObserver Observer that receives the result.
     */
    fun <O> execute(isCsv: Boolean, startDate: String, endDate: String, disposableObserver: O) where O : b, O : k<c0_2<m0>> {
        // All three are assigned before super.execute, which builds the request from them.
        this.isCsv = isCsv
        this.startDate = startDate
        this.endDate = endDate
        super.execute(disposableObserver)
    }


    /**
     * onSuccess receives the c0_2<m0> item unchanged; onError receives a built APIErrorResponse.
     */
    interface DownloadSettlementUseCaseResult {
        fun onSuccess(response: c0_2<m0>)
        fun onError(error: Throwable?, errorResponse: APIErrorResponse)
        fun onStart()
    }
}
