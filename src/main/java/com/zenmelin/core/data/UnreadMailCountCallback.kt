/*
 * Relays the unread mail count as an AckGetUnreadMailCountEvent in Scope.CORE, wrapped in an
 * ApiResponseI. Success carries the Int from the ApiResponse wrapper with SUCCESS. Failure carries
 * the APIErrorResponse and the status from sessionManager.toNetworkError. The count is not stored
 * locally.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.quavalia.MailBoxUnreadCountUseCase
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckGetUnreadMailCountEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.ApiResponseI
import app.session.SessionManager2

class UnreadMailCountCallback(private val sessionManager: SessionManager2):
	MailBoxUnreadCountUseCase.MailBoxUnreadCountUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = ApiResponseI()
		// On failure data is the error body rather than a count, so the type of data differs
		// between the two paths.
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus
			.getInstance()
			.post(
				AckGetUnreadMailCountEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeUnreadCount: ApiResponse<Int>) {
		val message = ApiResponseI()
		message.responseStatus = ResponseStatus.SUCCESS
		// The count is forwarded unchanged and without a null check; for example, a count of 3 in
		// the response reaches subscribers as data 3.
		message.data = dataScopeUnreadCount.response
		RxBus
			.getInstance()
			.post(
				AckGetUnreadMailCountEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}
}
