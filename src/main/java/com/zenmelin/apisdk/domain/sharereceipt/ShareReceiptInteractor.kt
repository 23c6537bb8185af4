/*
 * Fetches a shareable receipt by its receipt number. getShareReceipt records the caller's
 * ShareReceiptUseCaseResult, then runs a fresh ShareReceiptUseCase with a new
 * ShareReceiptSubscriber. The subscriber forwards start and each emitted ApiResponse<ShareReceipt>
 * to the recorded callback, and it turns errors into an APIErrorResponse. One shared instance
 * comes from getInstance.
 */
package com.zenmelin.apisdk.domain.sharereceipt

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.ShareReceipt
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class ShareReceiptInteractor(context: Context) {

    companion object {
        /**
         * Created lazily under the class lock; only the Context from the first getInstance call is
         * kept, and later callers' contexts are ignored.
         */
        var shareReceiptPasswordInteractor: ShareReceiptInteractor? = null

        @Synchronized
        fun getInstance(mContext: Context): ShareReceiptInteractor? {

            if (shareReceiptPasswordInteractor == null) {
                shareReceiptPasswordInteractor = ShareReceiptInteractor(mContext)
            }
            return shareReceiptPasswordInteractor
        }
    }

    private val mContext: Context = context
    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()
    /**
     * Set by getShareReceipt before each execution and read by the subscriber; accessing it before
     * the first set throws UninitializedPropertyAccessException.
     */
    private lateinit var shareReceiptUseCaseResult: ShareReceiptUseCase.ShareReceiptUseCaseResult

    /**
     * Inner class that forwards the use case events to the registered result callback
     */
    inner class ShareReceiptSubscriber(context: Context) : BaseUseCaseSubscriber<ApiResponse<ShareReceipt>>(context) {
        override fun onStart() {
            shareReceiptUseCaseResult.onStart()
        }


        override fun onComplete() {
            super.onComplete()
        }

        override fun onNext(t: ApiResponse<ShareReceipt>) {
            shareReceiptUseCaseResult.onSuccess(t)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            val errorException = e as RetrofitException
            try {
                // A missing errorResponse leaves statusCode null and sets message to the string
                // "null".
                val errorResponse = APIErrorResponse().apply {
                    statusCode = errorException.errorResponse?.statusCode
                    message = errorException.errorResponse?.message.toString()
                }
                shareReceiptUseCaseResult.onError(errorException, errorResponse)
            } catch (ex: Exception) {
                ex.printStackTrace()
                shareReceiptUseCaseResult.onError(errorException, APIErrorResponse())
            }
        }
    }


    private fun setShareReceiptUseCaseInterface(result: ShareReceiptUseCase.ShareReceiptUseCaseResult) {
        this.shareReceiptUseCaseResult = result
    }

    fun getShareReceipt(receiptNum: String, shareReceiptUseCaseResult: ShareReceiptUseCase.ShareReceiptUseCaseResult) {
        // Has to run before execute, because ShareReceiptSubscriber reads the field this sets.
        setShareReceiptUseCaseInterface(shareReceiptUseCaseResult)
        val shareReceiptUseCase = ShareReceiptUseCase(merchantAPI = this.merchantAPI)
        shareReceiptUseCase.execute(receiptNum, ShareReceiptSubscriber(mContext))
    }
}
