/*
 * Sends a password-reset request for an email address and reports the outcome to a caller-supplied
 * listener. performForgotPassword stores the listener, builds a one-entry parameter map from the
 * payload's email, and runs a new ForgotPasswordUseCase against the MerchantAPI obtained from
 * RetrofitService. The inner subscriber reads the stored listener whenever a callback fires, so a
 * newer call replaces the listener that earlier in-flight requests report to. A lazily created
 * shared instance is available through the companion.
 */
package com.zenmelin.apisdk.domain.forgotpassword

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.model.payload.ForgotPasswordPayload
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class ForgotPasswordInteractor(private val mContext: Context) {

    /**
     * Assigned once in init from RetrofitService, so lateinit never leaves it unset in practice;
     * being a public var, it can be swapped before the next request.
     */
    lateinit var merchantAPI: MerchantAPI
    /**
     * Set only by performForgotPassword; a subscriber callback that fires before the first call
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var forgotPasswordCaseResult: ForgotPasswordUseCase.forgotPasswordUseCaseResult
    init {
        merchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()
    }
    private fun generateForgotPasswordParam(email: String):  Map<String, Any>{
        val param = HashMap<String, Any>()
        param["email"] = email
        return param
    }

    /**
     * The listener is stored before execute because the subscriber may call onStart as soon as it
     * is subscribed.
     */
    fun performForgotPassword(authPayload: ForgotPasswordPayload, forgotPasswordCaseResult: ForgotPasswordUseCase.forgotPasswordUseCaseResult) {
        setForgotPasswordUseCaseInterface(forgotPasswordCaseResult)
        ForgotPasswordUseCase(merchantAPI).execute(generateForgotPasswordParam(authPayload.email), ForgotPasswordSubscriber(mContext))
    }

    private fun setForgotPasswordUseCaseInterface(forgotPasswordCaseResult: ForgotPasswordUseCase.forgotPasswordUseCaseResult) {
        this.forgotPasswordCaseResult = forgotPasswordCaseResult
    }

    /**
     * Declared inner so its callbacks read the enclosing instance's current listener field.
     */
    inner class ForgotPasswordSubscriber(context: Context) : BaseUseCaseSubscriber<ApiResponse<Any>>(context) {
        override fun onStart() {
            forgotPasswordCaseResult.onStart()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            // The cast sits outside the try, so the listener is reached here only for
            // RetrofitException errors.
            val retrofitException = e as RetrofitException
            try {
                val apiErrorResponse = APIErrorResponse()
                // With a null error response, statusCode stays null and message becomes the text
                // "null", because toString on a null receiver returns "null".
                apiErrorResponse.statusCode = (e as RetrofitException).getErrorResponse()?.statusCode
                apiErrorResponse.message = (e as RetrofitException).getErrorResponse()?.message.toString()
                forgotPasswordCaseResult.onError(retrofitException, apiErrorResponse)

            } catch (error: Exception) {
                // Fall back to an empty error response when the detailed one can't be built
                error.printStackTrace()
                // The caller still receives the original exception, paired with a default
                // APIErrorResponse.
                forgotPasswordCaseResult.onError(retrofitException, APIErrorResponse())
            }
        }

        /**
         * Each emitted response is forwarded as a success; the listener has no completion
         * callback.
         */
        override fun onNext(t: ApiResponse<Any>) {
            forgotPasswordCaseResult.onSuccess(t)
        }

        override fun onComplete() {
            super.onComplete()
        }

    }
    companion object {
        var forgotPasswordInteractorInstance: ForgotPasswordInteractor? = null
        /**
         * The instance is created on the first call under the companion's lock; later calls return
         * it and ignore their context, and the first context stays held.
         */
        fun getInstance(context: Context): ForgotPasswordInteractor? {
            synchronized(this){
                if (forgotPasswordInteractorInstance == null)
                    forgotPasswordInteractorInstance = ForgotPasswordInteractor(context)
                return forgotPasswordInteractorInstance
            }
        }
    }
}
