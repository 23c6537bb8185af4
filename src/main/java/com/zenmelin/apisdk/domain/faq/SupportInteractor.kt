/*
 * Sets up the Zendesk Support SDK with an anonymous identity and loads help-centre FAQs through
 * it. getFAQ fetches the categories and takes the first one. loadFAQSections turns that category's
 * sections into FAQGroupItems and reports the list, then loadFAQArticles fetches each section's
 * articles and appends them to the same item before reporting it by position. Because the reported
 * items are the same objects filled in later, a caller holding the onSuccess list sees articles
 * appear in it as each update arrives.
 */
package com.zenmelin.apisdk.domain.faq

import android.content.Context
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.repository.data.remote.response.support.FAQGroupItem
import com.zenmelin.apisdk.repository.data.remote.response.support.FAQItem
import com.zenmelin.apisdk.utils.ConfigUtil
import com.zendesk.service.ErrorResponse
import com.zendesk.service.SafeZendeskCallback
import com.zendesk.service.ZendeskCallback
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Article
import zendesk.support.Category
import zendesk.support.HelpCenterProvider
import zendesk.support.Section
import zendesk.support.Support

class SupportInteractor(var mContext: Context) {

    var helpProvider : HelpCenterProvider


    companion object {
        /**
         * The first context passed in is kept for the SDK setup, and later contexts are ignored.
         */
        var supportInteractorInstance : SupportInteractor? =null
        @Synchronized
        fun getInstance(context: Context): SupportInteractor {
            if (supportInteractorInstance == null) {
                supportInteractorInstance = SupportInteractor(context)
            }
            return supportInteractorInstance as SupportInteractor
        }
    }

    init {
        // getProperty must return non-null for all three keys, or construction throws.
        val supportUrl = ConfigUtil.getInstance().getProperty("ZENDESK_URL")!!
        val appId = ConfigUtil.getInstance().getProperty("ZENDESK_APPLICATION_ID")!!
        val clientId = ConfigUtil.getInstance().getProperty("ZENDESK_OAUTH_CLIENT_ID")!!
        Zendesk.INSTANCE.init(mContext,supportUrl,appId,clientId)
        val identity = AnonymousIdentity.Builder()
            .build()
        Zendesk.INSTANCE.setIdentity(identity)
        Support.INSTANCE.init(Zendesk.INSTANCE)
        // A null provider also throws here, so helpProvider is never null once the instance
        // exists.
        helpProvider = Support.INSTANCE.provider()?.helpCenterProvider()!!
    }

    private fun loadFAQSections(
        categoryId: Long?,
        useCase: GetFAQUseCase.GetFAQUseCaseResult?
    ) {
        // A fresh list is made for each load, so repeated getFAQ calls do not add sections to an
        // earlier result.
        var listFAQ = ArrayList<FAQGroupItem>()
        helpProvider.getSections(
            categoryId!!,
            object : ZendeskCallback<List<Section>>() {
                override fun onSuccess(sections: List<Section>?) {
                    run {
                        if (sections != null) {
                            for (section in sections) {
                                var faqGroupItem = FAQGroupItem(
                                    id = section.id,
                                    name = section.name
                                )
                                listFAQ.add(faqGroupItem)
                            }

                            // The list is reported before any article is requested. Each section's
                            // articles then follow through onUpdateArticle with that section's
                            // index in this list, for example position 2 for the third section, so
                            // the caller can refresh that row.
                            if (useCase != null) {
                                useCase!!.onSuccess(ApiResponse(response = listFAQ))
                            }

                            // do load articles
                            listFAQ.forEach { it ->
                                loadFAQArticles(listFAQ.indexOf(it),it, useCase)
                            }
                        }
                    }
                }

                override fun onError(errorResponse: ErrorResponse?) {
                    run {
                        if (useCase != null) {
                            // Zendesk failures carry no Throwable, so null is passed, and the
                            // status and body are copied into an APIErrorResponse.
                            useCase!!.onError(
                                null, APIErrorResponse(
                                    errorResponse?.getStatus(),
                                    errorResponse?.getResponseBody()!!
                                )
                            )
                        }
                    }
                }
            })
    }

    private fun loadFAQArticles(
        position: Int,
        item: FAQGroupItem,
        result: GetFAQUseCase.GetFAQUseCaseResult?
    ) {
        helpProvider.getArticles(
            item.id!!,
            SafeZendeskCallback.from(object : ZendeskCallback<List<Article>>() {
                override fun onSuccess(listFAQItem: List<Article>?) {
                    // A null article list adds nothing, but the section is still reported.
                    // Articles are added only when the item's childItems list is non-null.
                    if (listFAQItem != null) {
                        listFAQItem?.forEach { it ->
                            item.childItems?.add(FAQItem(it.id, it.title, it.body))
                        }
                    }

                    if(result != null) {
                        result.onUpdateArticle(position, item)
                    }
                }

                override fun onError(errorResponse: ErrorResponse) {

                }
            })
        )
    }

    fun getFAQ(
        getFAQUseCase: GetFAQUseCase.GetFAQUseCaseResult
    ) {
        helpProvider.getCategories(
            SafeZendeskCallback.from(object : ZendeskCallback<List<Category>>() {
                override fun onSuccess(categories: List<Category>?) {
                    run {
                        // Only the first category's sections are loaded, and a null or empty list
                        // leads to no callback at all.
                        if (categories != null && !categories.isEmpty()) {
                            val id = categories.get(0).id
                            loadFAQSections(id, getFAQUseCase)
                        }
                    }
                }

                override fun onError(errorResponse: ErrorResponse) {
                    run {

                    }
                }
            })
        )
    }
}
