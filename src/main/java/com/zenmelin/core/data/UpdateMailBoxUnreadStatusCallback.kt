/*
 * Reports the result of the unread-status update request as an AckUpdateMailUnreadStatusEvent in
 * Scope.CORE, wrapped in an ApiResponseY. Success forwards the untyped body with SUCCESS. Failure
 * forwards the APIErrorResponse with the status from sessionManager.toNetworkError. onStart and
 * onComplete are empty, so the event from onSuccess or onError is the only output.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.quavalia.UpdateMailBoxUnreadStatusUseCase
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckUpdateMailUnreadStatusEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.ApiResponseY
import app.session.SessionManager2

/**
 * Only sessionManager is held and no mail identifier is kept, so the event itself does not say
 * which item was updated.
 */
class UpdateMailBoxUnreadStatusCallback(private val sessionManager: SessionManager2):
	UpdateMailBoxUnreadStatusUseCase.UpdateMailBoxUnreadStatusUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeUnit: ApiResponse<Any>) {
		val message = ApiResponseY()
		message.responseStatus = ResponseStatus.SUCCESS
		// The body is typed Any and is forwarded without a null check.
		message.data = dataScopeUnit.response
		RxBus
			.getInstance()
			.post(
				AckUpdateMailUnreadStatusEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = ApiResponseY()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus
			.getInstance()
			.post(
				AckUpdateMailUnreadStatusEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}

	/*
	* on completion of the api call
	* */
	override fun onComplete() {
	}
}
