package com.zenmelin.apisdk.domain.quavalia

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaBoxes
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class SearchMailBoxListInteractor(private val mContext: Context) {
    private lateinit var result: SearchMailboxListUseCase.SearchMailboxListUseCaseResult
    var merchantAPI: MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()

    fun getSearchMailBoxList(keyword: String, filterId: String, pageNumber: Int, pageSize: Int, result: SearchMailboxListUseCase.SearchMailboxListUseCaseResult) {
        this.result = result
        SearchMailboxListUseCase(merchantAPI).execute(keyword, filterId, pageNumber, pageSize, Subscriber(mContext))
    }

    private inner class Subscriber(context: Context): BaseUseCaseSubscriber<ApiResponse<QuavaLiaBoxes>>(context) {
        private val result = this@SearchMailBoxListInteractor.result
        override fun onStart() {
            result.onStart()
        }

        override fun onNext(t: ApiResponse<QuavaLiaBoxes>) {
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
        private var instance: SearchMailBoxListInteractor? = null

        @Synchronized
        fun getInstance(mContext: Context): SearchMailBoxListInteractor? {
            if (instance == null) {
                instance = SearchMailBoxListInteractor(mContext)
            }
            return instance
        }
    }
}
