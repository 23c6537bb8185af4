package com.zenmelin.apisdk.domain.quavalia

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable

class MailBoxUnreadCountUseCase(private val merchantAPI: MerchantAPI): BaseUseCase<ApiResponse<Int>>() {

    override fun buildUseCaseObservable(): Observable<ApiResponse<Int>> {
        return merchantAPI.getUnreadCount()
    }

    interface MailBoxUnreadCountUseCaseResult {
        fun onSuccess(response: ApiResponse<Int>)
        fun onError(error: Throwable, errorResponse: APIErrorResponse)
        fun onStart()
    }
}
