/*
 * Fetches landing data from the MerchantAPI and reports start, success, error and completion to a
 * caller-supplied listener. getLandingHome stores the listener and runs a new
 * LandingInteractorUseCase with an inner subscriber, which reads that stored listener at each
 * callback, so a later call redirects earlier in-flight requests too. The request takes no
 * parameters, and a lazily created shared instance is available through the companion.
 */
package com.zenmelin.apisdk.domain.landing

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class LandingInteractor(private val mContext: Context) {
    /**
     * Set in init from RetrofitService; public and mutable, so it can be replaced before the next
     * request.
     */
    var merchantAPI: MerchantAPI
    /**
     * Set only by getLandingHome; a callback firing before the first call would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var landingInteractorUseCaseResult: LandingInteractorUseCase.LandingInteractorUseCaseResult
    init {
        merchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()
    }

    fun getLandingHome(landingInteractorUseCaseResult: LandingInteractorUseCase.LandingInteractorUseCaseResult) {
        setLandingInteractorUseCaseInterface(landingInteractorUseCaseResult)
        // Uses the base one-argument execute, since the landing request needs no parameter map.
        LandingInteractorUseCase(merchantAPI).execute(LandingSubscriber(mContext))
    }

    private fun setLandingInteractorUseCaseInterface(landingInteractorUseCaseResult: LandingInteractorUseCase.LandingInteractorUseCaseResult) {
        this.landingInteractorUseCaseResult = landingInteractorUseCaseResult
    }

    inner class LandingSubscriber(context: Context) : BaseUseCaseSubscriber<ApiResponse<MerchantInfo>>(context) {
        override fun onStart() {
            landingInteractorUseCaseResult.onStart()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            // Errors that are not RetrofitException fail this cast before the try, so they never
            // reach the listener.
            val retrofitException = e as RetrofitException
            try {
                val apiErrorResponse = APIErrorResponse()
                // A missing error response leaves statusCode null and sets message to the text
                // "null".
                apiErrorResponse.statusCode = (e as RetrofitException).getErrorResponse()?.statusCode
                apiErrorResponse.message = (e as RetrofitException).getErrorResponse()?.message.toString()
                landingInteractorUseCaseResult.onError(retrofitException, apiErrorResponse)

            } catch (error: Exception) {
                // Fall back to an empty error response when the detailed one can't be built
                error.printStackTrace()
                // The listener gets the original exception paired with a default APIErrorResponse.
                landingInteractorUseCaseResult.onError(retrofitException, APIErrorResponse())
            }
        }

        override fun onNext(t: ApiResponse<MerchantInfo>) {
            landingInteractorUseCaseResult.onSuccess(t)
        }

        /**
         * The base completion handling runs first, then the listener is told the request has
         * finished.
         */
        override fun onComplete() {
            super.onComplete()
            landingInteractorUseCaseResult.onComplete()
        }

    }
    companion object {
        var landingInteractor: LandingInteractor? = null
        /**
         * Created once under the companion's lock; later contexts are ignored and the first is
         * retained.
         */
        fun getInstance(context: Context): LandingInteractor? {
            synchronized(this){
                if (landingInteractor == null)
                    landingInteractor = LandingInteractor(context)
                return landingInteractor
            }
        }
    }

}
