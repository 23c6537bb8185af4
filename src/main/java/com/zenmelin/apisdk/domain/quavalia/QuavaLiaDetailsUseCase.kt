package com.zenmelin.apisdk.domain.quavalia

import com.zenmelin.apisdk.domain.BaseUseCase
import com.zenmelin.apisdk.repository.data.remote.api.MerchantAPI
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaDetails
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse

import x.a.b.a.f_2
import x.a.b.a.k
import x.a.b.b.b

class QuavaLiaDetailsUseCase(private val merchantAPI: MerchantAPI): BaseUseCase<ApiResponse<QuavaLiaDetails>>() {
    /**
     * Empty until execute assigns it.
     */
    var mailboxId = ""

    override fun buildUseCaseObservable(): f_2<ApiResponse<QuavaLiaDetails>>? {
        return merchantAPI.getEmailDetails(mailboxId)
    }

    fun <O> execute(mailboxId: String, disposableObserver: O) where O : b, O : k<ApiResponse<QuavaLiaDetails>> {
        // buildUseCaseObservable reads this field, so it is assigned before super.execute.
        this.mailboxId = mailboxId
        super.execute(disposableObserver)
    }


    /**
     * Callbacks for one details request; this interface includes onComplete.
     */
    interface QuavaLiaDetailsUseCaseResult {
        fun onSuccess(response: ApiResponse<QuavaLiaDetails>)
        fun onError(error: Throwable, errorResponse: APIErrorResponse)
        fun onStart()
        fun onComplete()
    }
}
