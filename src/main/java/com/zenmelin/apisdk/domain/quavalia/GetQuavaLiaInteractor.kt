/*
 * Fetches the QuavaLia list through MerchantAPI and passes the result to a listener supplied by
 * the caller. getQuavaLia stores the listener in an instance field, then runs a new
 * GetQuavaLiaInteractorUseCase with a new GetQuavaLiaSubscriber. The subscriber is an inner class,
 * so it reads that field at each callback instead of keeping its own copy. The listener must
 * therefore be set before execute runs. The companion keeps one shared instance, created the first
 * time it is asked for.
 */
package com.zenmelin.apisdk.domain.quavalia

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLia
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse

import java.util.ArrayList

class GetQuavaLiaInteractor(private val mContext: Context) {
    /**
     * One field shared by all calls on this instance; each getQuavaLia call replaces the
     * listener that earlier requests will report to.
     */
    private lateinit var getQuavaLiaInteractorUseCaseResult: GetQuavaLiaInteractorUseCase.GetQuavaLiaInteractorUseCaseResult
    /**
     * Obtained once, when the interactor is built, from the RetrofitService for this instance's
     * Context; every use case this interactor starts shares it.
     */
    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()

    private fun setGetQuavaLiaInteractorUseCaseInterface(interactorResult: GetQuavaLiaInteractorUseCase.GetQuavaLiaInteractorUseCaseResult) {
        getQuavaLiaInteractorUseCaseResult = interactorResult
    }

    fun getQuavaLia(getQuavaLiaInteractorUseCaseResult: GetQuavaLiaInteractorUseCase.GetQuavaLiaInteractorUseCaseResult) {
        setGetQuavaLiaInteractorUseCaseInterface(getQuavaLiaInteractorUseCaseResult)
        GetQuavaLiaInteractorUseCase(merchantAPI).execute(GetQuavaLiaSubscriber(mContext))
    }

    private inner class GetQuavaLiaSubscriber(context: Context): BaseUseCaseSubscriber<ArrayList<QuavaLia>>(context){
        override fun onComplete() {
            super.onComplete()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            // The cast happens before the try. Only a failure while filling in the response
            // reaches the catch, which then reports an empty APIErrorResponse.
            val retrofitException = e as RetrofitException
            val errorResponse: APIErrorResponse
            try {
                errorResponse = APIErrorResponse()
                errorResponse.statusCode = e.errorResponse?.statusCode
                // If the exception has no errorResponse, statusCode stays null and the safe call's
                // toString turns the message into the text "null".
                errorResponse.message = e.errorResponse?.message.toString()
                getQuavaLiaInteractorUseCaseResult.onError(retrofitException, errorResponse)
            } catch (ex: Exception) {
                ex.printStackTrace()
                getQuavaLiaInteractorUseCaseResult.onError(retrofitException, APIErrorResponse())
            }
        }

        override fun onStart() {
            getQuavaLiaInteractorUseCaseResult.onStart()
        }

        override fun onNext(t: ArrayList<QuavaLia>) {
            getQuavaLiaInteractorUseCaseResult.onSuccess(t)
        }

    }


    companion object {
        var getQuavaLiaInteractor: GetQuavaLiaInteractor? = null

        @Synchronized
        fun getInstance(mContext: Context): GetQuavaLiaInteractor? {
            // Only the first call's Context is used; later calls get the same instance whatever
            // Context they pass.
            if (null == getQuavaLiaInteractor) {
                getQuavaLiaInteractor = GetQuavaLiaInteractor(mContext)
            }
            return getQuavaLiaInteractor
        }
    }
}
