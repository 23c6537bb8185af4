/*
 * Requests the filter search list from the merchant API and passes the RxJava stream's start, item
 * and error events to a callback from the caller. getFilterSearchList stores that callback in an
 * instance field, builds a new FilterSearchListUseCase around merchantAPI and executes it with an
 * inner FilterSearchListSubscriber. The subscriber reads the field each time an event arrives. The
 * field is replaced on every call, so events of a request still running go to the callback stored
 * last.
 */
package com.zenmelin.apisdk.domain.balance

import android.content.Context

import com.zenmelin.apisdk.domain.BaseUseCaseSubscriber
import com.zenmelin.apisdk.repository.data.remote.RetrofitService
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.errorhandling.RetrofitException
import com.zenmelin.apisdk.repository.data.remote.model.FilterSearchList
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

class FilterSearchListInteractor(context: Context) {

    private val mContext: Context = context
    var merchantAPI : MerchantAPI = RetrofitService.getInstance(mContext).provideMerchantAPI()
    /**
     * The subscriber's events read this field, so getFilterSearchList stores it before execute;
     * reading it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var filterSearchListUseCaseResult: FilterSearchListUseCase.FilterSearchListUseCaseResult

    companion object {
        // Shared singleton instance of the interactor
        var filterSearchListUseCaseResult: FilterSearchListInteractor? = null

        /**
         * Only the first call's context is used; later calls return the existing instance whatever
         * context they pass.
         */
        @Synchronized fun getInstance(mContext: Context): FilterSearchListInteractor {
            if (filterSearchListUseCaseResult == null)
                filterSearchListUseCaseResult = FilterSearchListInteractor(mContext)

            return filterSearchListUseCaseResult!!
        }
    }

    private fun setFilterSearchListUseCaseInterface(resultInterface: FilterSearchListUseCase.FilterSearchListUseCaseResult) {
        filterSearchListUseCaseResult = resultInterface
    }

    fun getFilterSearchList(
        filterSearchListUseCaseResult: FilterSearchListUseCase.FilterSearchListUseCaseResult) {
        setFilterSearchListUseCaseInterface(filterSearchListUseCaseResult)

        FilterSearchListUseCase(merchantAPI).run {
            this.execute(FilterSearchListSubscriber(mContext))
        }
    }

    inner class FilterSearchListSubscriber(context: Context) :
        BaseUseCaseSubscriber<ApiResponse<List<FilterSearchList>>>(context) {
        override fun onStart() {
            // Inside this inner class the unqualified name resolves to the outer instance's
            // callback field, not to the companion's property of the same name.
            filterSearchListUseCaseResult.onStart()
        }

        override fun onComplete() {
            super.onComplete()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            val re = e as RetrofitException
            try {
                val res = APIErrorResponse()
                // If errorResponse is null, statusCode stays null and message becomes the text
                // "null", because toString on a null value returns that string.
                res.statusCode = (e as RetrofitException).errorResponse?.statusCode
                res.message = (e as RetrofitException).errorResponse?.message.toString()
                filterSearchListUseCaseResult.onError(re, res)
            } catch (ex: java.lang.Exception) {
                // Fall back to an empty error response
                ex.printStackTrace()
                // This branch also runs when the caller's own onError throws, so the callback can
                // then be called a second time.
                filterSearchListUseCaseResult.onError(re, APIErrorResponse())
            }
        }

        override fun onNext(t: ApiResponse<List<FilterSearchList>>) {
            filterSearchListUseCaseResult.onSuccess(t)
        }
    }
}
