/*
 * Turns a MiniStatementPayload into a request map and posts it through MiniStatementUseCase,
 * reporting the outcome to a MiniStatementUseCaseResult. performPostMiniStatement first stores the
 * callback, then builds the four-key parameter map, then creates a use case and a subscriber on
 * the MerchantAPI fetched at construction. The subscriber forwards onStart, onNext and onError to
 * the callback. On error it prints the stack trace, casts to RetrofitException and passes on an
 * APIErrorResponse built from its status code and message. Only one instance is normally used,
 * through getInstance.
 */
package com.zenmelin.apisdk.domain.ministatement

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.domain.ministatement.MiniStatementUseCase.MiniStatementUseCaseResult
import com.zenmelin.apisdk.repository.data.model.payload.MiniStatementPayload
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementRecords
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import java.util.HashMap

class  MinitStatementInteractor(private val mContext: Context) {
    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext)
            .provideMerchantAPI()
    /**
     * Each performPostMiniStatement overwrites this callback; each subscriber keeps the one that
     * was current when it was created.
     */
    private lateinit var miniStatementRecordsCaseResult: MiniStatementUseCaseResult

    companion object {
        var miniStatementInteractorInstance: MinitStatementInteractor? = null
        /**
         * Synchronized so that concurrent first calls create only one instance; only the first
         * caller's Context is stored.
         */
        @Synchronized
        fun getInstance(mContext: Context): MinitStatementInteractor? {
            if (miniStatementInteractorInstance == null) {
                miniStatementInteractorInstance = MinitStatementInteractor(mContext)
            }
            return miniStatementInteractorInstance
        }
    }

    /**
     * Always returns a new map with exactly these four keys, keeping nulls; for example a null
     * pageNo gives the entry "pageNo" -> null.
     */
    private fun generateMiniStatementParam(datefrom: String?, noOfTxn: String?,
                                           pageNo: String?, settleStatus:  String?): Map<String, Any?>? {
        val params: MutableMap<String, Any?> = HashMap()
        params["datefrom"] = datefrom
        params["noOfTxn"] = noOfTxn
        params["pageNo"] = pageNo
        params["settleStatus"] = settleStatus

        return params
    }

    private fun setMiniStatementUseCaseInterface(miniStatementRecords: MiniStatementUseCaseResult) {
        this.miniStatementRecordsCaseResult = miniStatementRecords
    }

    /*
    miniStatementPayload allow only (datefrom, noOfTxn, pageNo, settleStatus)
     */
    fun performPostMiniStatement(miniStatementPayload: MiniStatementPayload ,
                                 miniStatementUseCaseResult: MiniStatementUseCaseResult) {
        // Must run before the subscriber is built, because the subscriber copies the callback when
        // it is constructed.
        setMiniStatementUseCaseInterface(miniStatementUseCaseResult)
        val miniStatementUseCase = MiniStatementUseCase(merchantAPI)
        // The !! cannot throw here, because generateMiniStatementParam always returns a map.
        val params = generateMiniStatementParam(miniStatementPayload.datefrom,
                miniStatementPayload.noOfTxn, miniStatementPayload.pageNo, miniStatementPayload.settleStatus)!!
        miniStatementUseCase.execute(params, MiniStatementSubscriber(mContext))
    }

    inner class MiniStatementSubscriber internal constructor(context: Context) :
            BaseUseCaseSubscriber<ApiResponse<MiniStatementRecords>>(context) {
        private val miniStatementRecordsCaseResult: MiniStatementUseCaseResult =
                this@MinitStatementInteractor.miniStatementRecordsCaseResult

        override fun onComplete() {
            super.onComplete()
        }

        override fun onError(e: Throwable) {
            // The stack trace is printed for every error, before the cast.
            e.printStackTrace()
            // The cast is outside the try block, so this handler expects every error to be a
            // RetrofitException.
            val retrofitException = e as RetrofitException
            var errorResponse: APIErrorResponse
            try {
                errorResponse = APIErrorResponse()
                errorResponse.statusCode = retrofitException.errorResponse?.statusCode
                // A null message becomes the string "null".
                errorResponse.message = retrofitException.errorResponse?.message.toString()
                miniStatementRecordsCaseResult.onError(retrofitException, errorResponse)
            } catch (exception: Exception) {
                exception.printStackTrace()
                // If filling the response throws, an empty APIErrorResponse is sent so that the
                // caller still receives one onError call.
                errorResponse = APIErrorResponse()
                miniStatementRecordsCaseResult.onError(retrofitException, errorResponse)
            }
        }

        override fun onStart() {
            miniStatementRecordsCaseResult.onStart()
        }

        /**
         * Only forwards the response; unlike logout, no session state is changed here.
         */
        override fun onNext(apiResponse: ApiResponse<MiniStatementRecords>) {
            miniStatementRecordsCaseResult.onSuccess(apiResponse)
        }
    }
}
