/*
 * Runs the mobile-config request through AppConfigUseCase and relays its events to a
 * caller-supplied AppConfigUseCaseResult. getAppConfig stores that callback in a shared field,
 * then subscribes an inner AppConfigSubscriber that reads the field on each event, so a later call
 * redirects the results of an earlier pending request.
 */
package com.zenmelin.apisdk.domain.app_config

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.model.config.AppConfig
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse

import java.util.HashMap

class AppConfigInteractor(context: Context) {
    val mContext: Context = context
    var merchantAPI: MerchantAPI = RetrofitService.getInstance(context).provideMerchantAPI()
    private lateinit var useCaseRsult: AppConfigUseCase.AppConfigUseCaseResult

    fun getAppConfig(useCaseResult: AppConfigUseCase.AppConfigUseCaseResult) {
        this.useCaseRsult = useCaseResult
        // A fresh use case is built per call, so its clear() does not dispose a request that is
        // still running.
        AppConfigUseCase(merchantAPI).execute(HashMap(), AppConfigSubscriber(mContext))
    }

    companion object {
        var instance: AppConfigInteractor? = null

        /**
         * Creation is locked on the companion; the first caller's Context builds the instance and
         * later Contexts are ignored.
         */
        fun getInstance(mContext: Context): AppConfigInteractor? {
            synchronized(this) {
                if (instance == null) {
                    instance = AppConfigInteractor(mContext)
                }
                return instance
            }
        }
    }

    inner class AppConfigSubscriber(context: Context) : BaseUseCaseSubscriber<AppConfig>(context) {
        override fun onNext(t: AppConfig) {
            useCaseRsult.onSuccess(t)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            try {
                // If e is not a RetrofitException the cast throws, and the catch below reports
                // that exception with an empty APIErrorResponse.
                useCaseRsult.onError(e as RetrofitException,
                    APIErrorResponse().apply {
                        this.statusCode = e.errorResponse?.statusCode
                        this.message = e.errorResponse?.message.toString()
                    })
            } catch (ex: Exception) {
                ex.printStackTrace()
                useCaseRsult.onError(ex, APIErrorResponse())
            }
        }

        override fun onStart() {
            useCaseRsult.onStart()
        }

    }
}
