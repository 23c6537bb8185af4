/*
 * Wraps MerchantAPI.getEmailDetails as a BaseUseCase that emits the details for one mailbox, and
 * declares the listener contract its interactor reports to. The mailbox id passes through a
 * mutable field: execute stores it and buildUseCaseObservable reads it.
 */
package com.zenmelin.apisdk.domain.quavalia

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaDetails
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
class QuavaLiaDetailsUseCase(private val merchantAPI: MerchantAPI): BaseUseCase<ApiResponse<QuavaLiaDetails>>() {
    var mailboxId = ""

    override fun buildUseCaseObservable(): Observable<ApiResponse<QuavaLiaDetails>> {
        return merchantAPI.getEmailDetails(mailboxId)
    }

    /**
     * The id is set before super.execute, so any observable built from then on uses it. Each
     * interactor call makes a new use case, so requests never share this field.
     */
    fun <O> execute(mailboxId: String, disposableObserver: O) where O : Disposable, O : Observer<ApiResponse<QuavaLiaDetails>> {
        this.mailboxId = mailboxId
        super.execute(disposableObserver)
    }


    /**
     * Same as the list listener plus onComplete, which the interactor calls when the stream
     * completes.
     */
    interface QuavaLiaDetailsUseCaseResult {
        fun onSuccess(response: ApiResponse<QuavaLiaDetails>)
        fun onError(error: Throwable, errorResponse: APIErrorResponse)
        fun onStart()
        fun onComplete()
    }
}
