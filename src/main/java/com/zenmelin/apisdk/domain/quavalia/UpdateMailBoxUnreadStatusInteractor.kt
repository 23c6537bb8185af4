package com.zenmelin.apisdk.domain.quavalia

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class UpdateMailBoxUnreadStatusInteractor(private val mContext: Context) {
    private lateinit var result: UpdateMailBoxUnreadStatusUseCase.UpdateMailBoxUnreadStatusUseCaseResult
    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()

    fun updateMailBoxUnreadStatus(mailBoxId: String, unreadStatus: Boolean, result: UpdateMailBoxUnreadStatusUseCase.UpdateMailBoxUnreadStatusUseCaseResult) {
        this.result = result
        UpdateMailBoxUnreadStatusUseCase(merchantAPI).execute(mailBoxId, unreadStatus, Subscriber(mContext))
    }

    private inner class Subscriber(context: Context): BaseUseCaseSubscriber<ApiResponse<Any>>(context) {
        override fun onStart() {
            result.onStart()
        }

        override fun onNext(t: ApiResponse<Any>) {
            result.onSuccess(t)
        }

        override fun onComplete() {
            result.onComplete()
            super.onComplete()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            val retrofitException = RetrofitException.asRetrofitException(e)
            val errorResponse = APIErrorResponse()
            errorResponse.statusCode = retrofitException.errorResponse?.statusCode
            errorResponse.message = retrofitException.errorResponse?.message.toString()
            result.onError(retrofitException, errorResponse)
        }
    }

    companion object {
        private var instance: UpdateMailBoxUnreadStatusInteractor? = null

        @Synchronized
        fun getInstance(mContext: Context): UpdateMailBoxUnreadStatusInteractor? {
            if (instance == null) {
                instance = UpdateMailBoxUnreadStatusInteractor(mContext)
            }
            return instance
        }
    }
}
