/*
 * Declares only the callback contract for FAQ loading. SupportInteractor calls onSuccess once with
 * the sections, then onUpdateArticle for each section, and passes a null Throwable to onError.
 */
package com.zenmelin.apisdk.domain.faq

import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.repository.data.remote.response.support.FAQGroupItem

class GetFAQUseCase {

    interface GetFAQUseCaseResult {
        fun onError(e: Throwable?, response: APIErrorResponse)
        fun onSuccess(response: ApiResponse<ArrayList<FAQGroupItem>>)
        fun onUpdateArticle(position: Int,faqGroupItem: FAQGroupItem)
        fun onStart()
    }


}
