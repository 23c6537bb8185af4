/*
 * Sends a void request through MerchantAPI.postVoidTransaction, using a parameter map supplied for
 * each execution. execute stores the map in requestParams and then hands the observer to
 * BaseUseCase. buildUseCaseObservable posts whatever map the field holds when it runs; the map is
 * empty until execute is called. The nested interface is the callback contract that the interactor
 * forwards results to.
 */
package com.zenmelin.apisdk.domain.voidtransaction

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.VoidTransactionRecord
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
class VoidTransactionInteractorUseCase(private val merchantAPI: MerchantAPI) :
    BaseUseCase<VoidTransactionRecord>() {
    var requestParams: Map<String, Any?>

    init {
        requestParams = HashMap()
    }

    override fun buildUseCaseObservable(): Observable<VoidTransactionRecord> {
        return merchantAPI.postVoidTransaction(requestParams)
    }

    fun <O> execute(
        requestParams: Map<String, Any?>,
        disposableObserver: O
    ) where O : Disposable, O : Observer<VoidTransactionRecord> {
        this.requestParams = requestParams
        super.execute(disposableObserver)
    }

    interface VoidTransactionInteractorUseCaseResult {
        fun onStart()
        fun onSuccess(voidTransactionRecord: VoidTransactionRecord)
        fun onError(e: Throwable, apiErrorResponse: APIErrorResponse)
    }

    sealed class Result {
        data class Success(val t: VoidTransactionRecord) : Result()
        data class Failure(val error: Throwable) : Result()
    }
}
