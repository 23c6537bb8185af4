/*
 * Forwards FAQ results to the RxBus. A full list arrives as a ReceiveFAQListEvent, and a single
 * refreshed group arrives as an UpdateFAQListEvent that carries its position. Unlike the other
 * callbacks it wraps nothing in a response object and sets no status, so subscribers get the raw
 * list or item.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.faq.GetFAQUseCase
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.repository.data.remote.response.support.FAQGroupItem
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.ReceiveFAQListEvent
import app.events.UpdateFAQListEvent
import app.model.Scope

import java.util.ArrayList

/**
 * Holds no state and takes no SessionManager2.
 */
class FaqCallback : GetFAQUseCase.GetFAQUseCaseResult{

	/*
	* on start of the api call
	* */
	override fun onStart() {

	}

	/*
	* on update article of the api call
	* */
	override fun onUpdateArticle(groupPosition: Int, dataScopeFAQGroupItem: FAQGroupItem) {
		// groupPosition is forwarded unchanged together with the item, and no bounds check is made
		// here.
		RxBus
			.getInstance()
			.post(
				UpdateFAQListEvent(
					groupPosition,
					dataScopeFAQGroupItem,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(response: ApiResponse<ArrayList<FAQGroupItem>>) {
		// The list inside the wrapper is sent as it is, with no null check.
		RxBus
			.getInstance()
			.post(
				ReceiveFAQListEvent(
					response.response,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable?, apiErrorResponse: APIErrorResponse) {
		throw NotImplementedError("An operation is not implemented: " + "not implemented")
	}
}
