/*
 * Handles the filter search list. On success the list is stored through
 * DatabaseManager.upsertFilterMail and then posted as an AckGetSearchFilterListEvent with SUCCESS.
 * On failure only the event is posted, carrying the error body and the status from
 * sessionManager.toNetworkError. The message is filled before the database write but posted only
 * after it.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.balance.FilterSearchListUseCase
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.remote.model.FilterSearchList
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckGetSearchFilterListEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.ApiResponseH
import app.session.SessionManager2

/**
 * sessionManager provides the context for DatabaseManager as well as the error conversion.
 */
class SearchFilterListCallback(private val sessionManager: SessionManager2):
	FilterSearchListUseCase.FilterSearchListUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = ApiResponseH()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus
			.getInstance()
			.post(
				AckGetSearchFilterListEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(filterSearchListResponse: ApiResponse<List<FilterSearchList>>) {
		// The response list must be present: it is stored with upsertFilterMail.
		val message = ApiResponseH()
		message.responseStatus = ResponseStatus.SUCCESS
		message.data = filterSearchListResponse.response
		// If response is null, !! throws here after the message is built but before the post, so
		// no acknowledgement is sent.
		DatabaseManager.getInstance(sessionManager.context).upsertFilterMail(filterSearchListResponse.response!!)
		RxBus
			.getInstance()
			.post(
				AckGetSearchFilterListEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}

}
