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
     * Replaced by each getDownloadSettlement call and captured by each DownloadSettlementSubscriber
     * when it is created; reading it unset throws UninitializedPropertyAccessException.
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
        // Must run before the subscriber is created, because the subscriber captures this callback.
        setDownloadSettlementUseCaseInterface(dailySettlementUseCaseResult)
        val apiUseCase = DownloadSettlementUseCase(merchantAPI)
        apiUseCase.execute(isCsv, startDate, endDate,DownloadSettlementSubscriber(mContext))
    }


    /**
     * Passes each Response<ResponseBody> item from the use case to the callback unchanged.
     */
    inner class DownloadSettlementSubscriber(context: Context) : BaseUseCaseSubscriber<Response<ResponseBody>>(context) {
        private val subscriberResult: DownloadSettlementUseCase.DownloadSettlementUseCaseResult = downloadSettlementUseCaseResult

        override fun onStart() {
            subscriberResult.onStart()
        }

        override fun onNext(t: Response<ResponseBody>) {
            subscriberResult.onSuccess(t)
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
                subscriberResult.onError(retrofitException, errorResponse)
            } catch (ex: Exception) {
                ex.printStackTrace()
                subscriberResult.onError(retrofitException, APIErrorResponse())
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
