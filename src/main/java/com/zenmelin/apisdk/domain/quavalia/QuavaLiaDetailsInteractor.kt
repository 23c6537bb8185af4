/*
 * Loads the details for one mailbox id through MerchantAPI and sends each request's events to the
 * listener passed with that request. getQuavaLiaDetails records the listener on the instance, then
 * runs a new QuavaLiaDetailsUseCase with a QuavaLiaDetailsSubscriber. The subscriber gets the same
 * listener as a constructor argument. Its own property shadows the outer field, so its callbacks
 * never read the instance field. The companion creates the shared instance lazily.
 */
package com.zenmelin.apisdk.domain.quavalia

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaDetails
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class QuavaLiaDetailsInteractor(private val mContext: Context)  {
    /**
     * Held per instance, not per call, so with the shared instance each call replaces it; each
     * request reports to the listener passed with its own call.
     */
    private lateinit var quavaLiaDetailsUseCaseResult: QuavaLiaDetailsUseCase.QuavaLiaDetailsUseCaseResult
    /**
     * Obtained from the RetrofitService for the Context given at construction, and reused by every
     * request this instance starts.
     */
    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()

    private fun setQuavaLiaDetailsUseCaseInterface(interactorResult: QuavaLiaDetailsUseCase.QuavaLiaDetailsUseCaseResult) {
        quavaLiaDetailsUseCaseResult = interactorResult
    }

    fun getQuavaLiaDetails(mailBoxId: String, quavaLiaUseCaseResult: QuavaLiaDetailsUseCase.QuavaLiaDetailsUseCaseResult) {
        // The listener is also handed to the subscriber, so every subscriber callback reaches the
        // caller that started this request.
        setQuavaLiaDetailsUseCaseInterface(quavaLiaUseCaseResult)
        QuavaLiaDetailsUseCase(merchantAPI).execute(mailBoxId, QuavaLiaDetailsSubscriber(mContext, quavaLiaUseCaseResult))
    }

    private inner class QuavaLiaDetailsSubscriber(context: Context, private val quavaLiaDetailsUseCaseResult: QuavaLiaDetailsUseCase.QuavaLiaDetailsUseCaseResult): BaseUseCaseSubscriber<ApiResponse<QuavaLiaDetails>>(context){
        override fun onComplete() {
            // The listener's onComplete runs before the base class's onComplete, so the caller
            // learns of completion first.
            quavaLiaDetailsUseCaseResult.onComplete()
            super.onComplete()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            // The cast happens before the try. Only a failure while building the response falls
            // back to reporting an empty APIErrorResponse.
            val retrofitException = e as RetrofitException
            val errorResponse: APIErrorResponse
            try {
                errorResponse = APIErrorResponse()
                errorResponse.statusCode = e.errorResponse?.statusCode
                // If the exception has no errorResponse, message becomes the text "null" and
                // statusCode stays null.
                errorResponse.message = e.errorResponse?.message.toString()
                quavaLiaDetailsUseCaseResult.onError(retrofitException, errorResponse)
            } catch (ex: Exception) {
                ex.printStackTrace()
                quavaLiaDetailsUseCaseResult.onError(retrofitException, APIErrorResponse())
            }
        }

        override fun onStart() {
            quavaLiaDetailsUseCaseResult.onStart()
        }

        override fun onNext(t: ApiResponse<QuavaLiaDetails>) {
            quavaLiaDetailsUseCaseResult.onSuccess(t)
        }

    }


    companion object {
        // Holds the shared interactor instance
        private var quavaLiaDetailsUseCaseResult: QuavaLiaDetailsInteractor? = null

        @Synchronized
        fun getInstance(mContext: Context): QuavaLiaDetailsInteractor? {
            // The Context is used only on the first call; later calls get the existing instance.
            if (null == quavaLiaDetailsUseCaseResult) {
                quavaLiaDetailsUseCaseResult = QuavaLiaDetailsInteractor(mContext)
            }
            return quavaLiaDetailsUseCaseResult
        }
    }
}
