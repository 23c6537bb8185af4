package com.zenmelin.apisdk.domain.downloadcsvpdf

import retrofit2.Response
import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody
class DownloadSettlementUseCase(merchantAPI: MerchantAPI) : BaseUseCase<Response<ResponseBody>>() {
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
    override fun buildUseCaseObservable(): Observable<Response<ResponseBody>> {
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
    fun <O> execute(isCsv: Boolean, startDate: String, endDate: String, disposableObserver: O) where O : Disposable, O : Observer<Response<ResponseBody>> {
        // All three are assigned before super.execute, which builds the request from them.
        this.isCsv = isCsv
        this.startDate = startDate
        this.endDate = endDate
        super.execute(disposableObserver)
    }


    /**
     * onSuccess receives the Response<ResponseBody> item unchanged; onError receives a built APIErrorResponse.
     */
    interface DownloadSettlementUseCaseResult {
        fun onSuccess(response: Response<ResponseBody>)
        fun onError(error: Throwable, errorResponse: APIErrorResponse)
        fun onStart()
    }
}
