/*
 * Wraps MerchantAPI.getQuavaLia as a BaseUseCase whose observable emits the QuavaLia list. Also
 * declares the listener contract that GetQuavaLiaInteractor sends subscriber events to.
 */
package com.zenmelin.apisdk.domain.quavalia

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLia
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList

class GetQuavaLiaInteractorUseCase(private val merchantAPI: MerchantAPI): BaseUseCase<ArrayList<QuavaLia>>() {
    /**
     * Returns the API observable unchanged, with no mapping or scheduling added here.
     */
    override fun buildUseCaseObservable(): Observable<ArrayList<QuavaLia>> {
        return merchantAPI.getQuavaLia()
    }

    fun <O> execute(requestParams: Map<String, Any>, disposableObserver: O) where O : Disposable, O : Observer<ArrayList<QuavaLia>> {
        super.execute(disposableObserver)
    }

    sealed class Result{
        data class Success(val t: ApiResponse<Any>): Result()
        data class Failure(val error: Throwable): Result()
    }

    /**
     * Implemented by callers of getQuavaLia. onStart fires when the subscriber starts, onSuccess
     * for each emitted list, and onError with the throwable and an APIErrorResponse built from it.
     * There is no completion callback.
     */
    interface GetQuavaLiaInteractorUseCaseResult {
        fun onSuccess(response: ArrayList<QuavaLia>)
        fun onError(error: Throwable, errorResponse: APIErrorResponse)
        fun onStart()
    }
}
