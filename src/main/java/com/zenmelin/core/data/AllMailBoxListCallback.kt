/*
 * Turns the result of the mailbox list search into an AckGetAllMailBoxListEvent posted on the
 * RxBus singleton. Each event is tagged with the simple class name of CentralizedEventBroker and
 * with Scope.CORE. Both outcomes build a fresh MailBoxListResponse, fill its data and
 * responseStatus, and post it once. onStart does nothing.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.quavalia.SearchMailboxListUseCase
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaBoxes
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckGetAllMailBoxListEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.MailBoxListResponse
import app.session.SessionManager2

/**
 * The only state is the SessionManager2, which is used only to turn a failure into a response
 * status.
 */
class AllMailBoxListCallback(private val sessionManager: SessionManager2): SearchMailboxListUseCase.SearchMailboxListUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {

	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		// On failure data holds the APIErrorResponse itself, while on success it holds the
		// unwrapped body, so the type of data depends on which path ran.
		val message = MailBoxListResponse()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus
			.getInstance()
			.post(
				AckGetAllMailBoxListEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeQuavaLiaBox: ApiResponse<QuavaLiaBoxes>) {
		val message = MailBoxListResponse()
		message.responseStatus = ResponseStatus.SUCCESS
		// The body is taken from the wrapper's response field with no null check, unlike the
		// callbacks that store the body.
		message.data = dataScopeQuavaLiaBox.response
		RxBus
			.getInstance()
			.post(
				AckGetAllMailBoxListEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}
}
