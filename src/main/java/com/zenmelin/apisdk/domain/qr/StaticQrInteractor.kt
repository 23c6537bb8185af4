/*
 * Fetches the static QR for a Long argument and relays the request's lifecycle to a
 * caller-supplied StaticQrUseCase.StaticQrUseCaseResult. One shared instance holds a MerchantAPI
 * taken from RetrofitService and the most recently supplied result handler. performGetStaticQr
 * stores that handler, builds a fresh StaticQrUseCase and executes it with an inner
 * StaticQrSubscriber. The subscriber's onStart, onNext and onError read the stored handler at the
 * moment they fire.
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

class StaticQrInteractor(val mContext: Context) {

    companion object {

        var staticQrInteractorInstance: StaticQrInteractor? = null

        /**
         * Only the first call constructs the instance, and later calls ignore their context
         * argument. Locking on the companion stops two threads from both seeing null and each
         * creating one.
         */
        fun getInstance(context: Context): StaticQrInteractor? {
            synchronized(this) {
                if (staticQrInteractorInstance == null) {
                    staticQrInteractorInstance = StaticQrInteractor(context)
                }
                return staticQrInteractorInstance

            }
        }
    }

    /**
     * Assigned only through performGetStaticQr, so that call must come before any subscriber
     * callback. Each new call replaces it, which also redirects callbacks from requests already
     * running.
     */
    private lateinit var staticQrCaseResult : StaticQrUseCase.StaticQrUseCaseResult

    private var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()

    private fun setStaticQrUseCaseInterface(mCaseResult: StaticQrUseCase.StaticQrUseCaseResult) {
        staticQrCaseResult = mCaseResult
    }

    fun performGetStaticQr(balanceRequest: Long, caseRsult: StaticQrUseCase.StaticQrUseCaseResult) {
        this.setStaticQrUseCaseInterface(caseRsult)
        val staticQrUseCase = StaticQrUseCase(merchantAPI)
        staticQrUseCase.execute(balanceRequest ,StaticQrSubscriber(mContext)
        )
    }

    inner class StaticQrSubscriber(context: Context) : BaseUseCaseSubscriber<ApiResponse<QrCode>>(context) {
        override fun onComplete() {
            super.onComplete()


        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            e as RetrofitException
            try {
                var msg : String? = null
                var response: APIErrorResponse = APIErrorResponse()
                response.statusCode = e.errorResponse?.statusCode
                msg = e.errorResponse?.message
                // If errorResponse or its message is null, toString on the null String? gives the
                // text "null", so message is never a null reference.
                response.message = msg.toString()
                staticQrCaseResult.onError(e, response)
            } catch (ex: Exception) {
                ex.printStackTrace()
                var response: APIErrorResponse = APIErrorResponse()
                // This fallback reports the same throwable with a default APIErrorResponse when
                // building the detailed one throws.
                staticQrCaseResult.onError(e, response)
            }


        }

        override fun onStart() {
            staticQrCaseResult.onStart()


        }

        override fun onNext(response: ApiResponse<QrCode>) {
            staticQrCaseResult.onSuccess(response)
        }

    }


}
