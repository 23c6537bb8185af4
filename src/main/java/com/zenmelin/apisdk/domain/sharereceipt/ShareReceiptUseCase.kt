/*
 * Wraps the share-receipt API call in the BaseUseCase pattern. execute saves the receipt number
 * and then passes the observer to the base execute. buildUseCaseObservable requests
 * MerchantAPI.getShareReceipt with the saved number.
 */
package com.zenmelin.apisdk.domain.sharereceipt

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.ShareReceipt
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ShareReceiptUseCase(private val merchantAPI: MerchantAPI) : BaseUseCase<ApiResponse<ShareReceipt>>() {
    /**
     * Stays empty until execute assigns it; buildUseCaseObservable takes no argument and reads
     * this field, so the number must be stored before the base execute runs.
     */
    private var receiptNumber = ""
    override fun buildUseCaseObservable(): Observable<ApiResponse<ShareReceipt>> {
        return merchantAPI.getShareReceipt(receiptNumber)
    }

    fun <O> execute(receiptNum: String, disposableObserver: O) where O : Disposable, O : Observer<ApiResponse<ShareReceipt>> {
        this.receiptNumber = receiptNum
        super.execute(disposableObserver)
    }

    interface ShareReceiptUseCaseResult {
        fun onError(throwable: Throwable, response: APIErrorResponse)
        fun onStart()
        fun onSuccess(response: ApiResponse<ShareReceipt>)

    }
}
