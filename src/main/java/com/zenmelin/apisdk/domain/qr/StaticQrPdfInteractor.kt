/*
 * Fetches the static QR as a PDF for a Long argument and passes the outcome to a caller-supplied
 * StaticQrPdfUseCase.StaticQrPdfUseCaseResult. One shared instance keeps a MerchantAPI from
 * RetrofitService and the last result handler it was given. performGetStaticQrPdf saves that
 * handler, creates a new StaticQrPdfUseCase and executes it with an inner StaticQrPdfSubscriber.
 * The subscriber looks up the saved handler only when onStart, onNext or onError runs.
 */
package com.zenmelin.apisdk.domain.qr

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.QrCode
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class StaticQrPdfInteractor(private val mContext: Context) {

    companion object {

        private var staticQrPdfInteractorInstance: StaticQrPdfInteractor? = null

        /**
         * The instance is built once from the first context passed in, and later calls return it
         * unchanged. The synchronized block keeps concurrent first calls from creating two
         * instances.
         */
        fun getInstance(context: Context): StaticQrPdfInteractor? {
            synchronized(this) {
                if (staticQrPdfInteractorInstance == null) {
                    staticQrPdfInteractorInstance = StaticQrPdfInteractor(context)
                }
                return staticQrPdfInteractorInstance

            }
        }
    }

    /**
     * Stays uninitialised until performGetStaticQrPdf runs. Every call overwrites it, so all
     * running subscribers report to the newest handler.
     */
    private lateinit var staticQrPdfCaseResult: StaticQrPdfUseCase.StaticQrPdfUseCaseResult

    private var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()

    private fun setStaticQrUseCaseInterface(mCaseResult: StaticQrPdfUseCase.StaticQrPdfUseCaseResult) {
        staticQrPdfCaseResult = mCaseResult
    }

    fun performGetStaticQrPdf(balanceRequest: Long, caseRsult: StaticQrPdfUseCase.StaticQrPdfUseCaseResult) {
        this.setStaticQrUseCaseInterface(caseRsult)
        val staticQrUseCase = StaticQrPdfUseCase(merchantAPI)
        staticQrUseCase.execute(balanceRequest ,StaticQrPdfSubscriber(mContext)
        )
    }

    inner class StaticQrPdfSubscriber(context: Context) : BaseUseCaseSubscriber<ApiResponse<QrCode>>(context) {
        override fun onComplete() {
            super.onComplete()


        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            e as RetrofitException
            try {
                var msg : String? = null
                val response = APIErrorResponse()
                response.statusCode = e.errorResponse?.statusCode
                msg = e.errorResponse?.message
                // A missing errorResponse or message turns into the literal text "null" rather
                // than a null reference. For example, statusCode stays null while message becomes
                // "null".
                response.message = msg.toString()
                staticQrPdfCaseResult.onError(e, response)
            } catch (ex: Exception) {
                ex.printStackTrace()
                // When filling the detailed response throws, the same throwable is still
                // delivered, paired with a default APIErrorResponse.
                val response = APIErrorResponse()
                staticQrPdfCaseResult.onError(e, response)
            }


        }

        /**
         * This forwards to the handler without calling the base onStart.
         */
        override fun onStart() {
            staticQrPdfCaseResult.onStart()


        }

        override fun onNext(response: ApiResponse<QrCode>) {
            staticQrPdfCaseResult.onSuccess(response)
        }

    }


}
