package com.zenmelin.apisdk.domain.quavalia

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class UpdateMailBoxUnreadStatusUseCase(private val merchantAPI: MerchantAPI): BaseUseCase<ApiResponse<Any>>() {
    var mailBoxId: String = ""
    var unreadStatus: Boolean = false

    override fun buildUseCaseObservable(): Observable<ApiResponse<Any>> {
        return merchantAPI.updateMailBoxUnreadStatus(mailBoxId, unreadStatus)
    }

    fun <O> execute(mailBoxId: String, unreadStatus: Boolean, disposableObserver: O) where O : Disposable, O : Observer<ApiResponse<Any>> {
        this.mailBoxId = mailBoxId
        this.unreadStatus = unreadStatus
        super.execute(disposableObserver)
    }

    interface UpdateMailBoxUnreadStatusUseCaseResult {
        fun onSuccess(response: ApiResponse<Any>)
        fun onError(error: Throwable, errorResponse: APIErrorResponse)
        fun onStart()
        fun onComplete()
    }
}
