package com.zenmelin.apisdk.domain.downloadcsvpdf

import android.content.Context

import retrofit2.Response
import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse

import okhttp3.ResponseBody
class DownloadSettlementInteractor(context: Context) {
    val mContext: Context = context
    /**
     * Replaced by each getDownloadSettlement call and read by DownloadSettlementSubscriber as
     * events arrive; reading it unset throws UninitializedPropertyAccessException.
     */
    private lateinit var downloadSettlementUseCaseResult: DownloadSettlementUseCase.DownloadSettlementUseCaseResult
    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()


    private fun setDownloadSettlementUseCaseInterface(result: DownloadSettlementUseCase.DownloadSettlementUseCaseResult) {
        this.downloadSettlementUseCaseResult = result
    }

    /**
     * Downloads the settlement report (CSV or PDF) for the given date range and reports the outcome to the given result callback.
     */
    fun getDownloadSettlement(isCsv: Boolean, startDate: String, endDate: String, dailySettlementUseCaseResult: DownloadSettlementUseCase.DownloadSettlementUseCaseResult) {
        // Must run before execute, because the subscriber's onStart reads this callback.
        setDownloadSettlementUseCaseInterface(dailySettlementUseCaseResult)
        val apiUseCase = DownloadSettlementUseCase(merchantAPI)
        apiUseCase.execute(isCsv, startDate, endDate,DownloadSettlementSubscriber(mContext))
    }


    /**
     * Passes each Response<ResponseBody> item from the use case to the callback unchanged.
     */
    inner class DownloadSettlementSubscriber(context: Context) : BaseUseCaseSubscriber<Response<ResponseBody>>(context) {
        override fun onStart() {
            downloadSettlementUseCaseResult.onStart()
        }

        override fun onNext(t: Response<ResponseBody>) {
            downloadSettlementUseCaseResult.onSuccess(t)
        }

        override fun onComplete() {
            super.onComplete()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            val retrofitException = e as RetrofitException
            try {
                val errorResponse = APIErrorResponse()
                // With no errorResponse, statusCode is null and message is the text "null" from
                // toString on null.
                errorResponse.statusCode = retrofitException.errorResponse?.statusCode
                errorResponse.message = retrofitException.errorResponse?.message.toString()
                downloadSettlementUseCaseResult.onError(retrofitException, errorResponse)
            } catch (ex: Exception) {
                ex.printStackTrace()
                downloadSettlementUseCaseResult.onError(retrofitException, APIErrorResponse())
            }
        }
    }

    companion object {
        var downloadSettlementInteractor: DownloadSettlementInteractor? = null

        /**
         * One instance per process; contexts passed after it exists are ignored.
         */
        @Synchronized
        fun getInstance(mContext: Context): DownloadSettlementInteractor? {
            if (downloadSettlementInteractor == null) {
                downloadSettlementInteractor = DownloadSettlementInteractor(mContext)
            }
            return downloadSettlementInteractor
        }
    }
}
