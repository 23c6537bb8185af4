package com.zenmelin.apisdk.domain.quavalia

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class MailBoxUnreadCountInteractor(private val mContext: Context) {
    private lateinit var result: MailBoxUnreadCountUseCase.MailBoxUnreadCountUseCaseResult
    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()

    fun getMailBoxUnreadCount(result: MailBoxUnreadCountUseCase.MailBoxUnreadCountUseCaseResult) {
        this.result = result
        MailBoxUnreadCountUseCase(merchantAPI).execute(Subscriber(mContext))
    }

    private inner class Subscriber(context: Context): BaseUseCaseSubscriber<ApiResponse<Int>>(context) {
        override fun onStart() {
            result.onStart()
        }

        override fun onNext(t: ApiResponse<Int>) {
            result.onSuccess(t)
        }

        override fun onComplete() {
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
        private var instance: MailBoxUnreadCountInteractor? = null

        @Synchronized
        fun getInstance(mContext: Context): MailBoxUnreadCountInteractor? {
            if (instance == null) {
                instance = MailBoxUnreadCountInteractor(mContext)
            }
            return instance
        }
    }
}
