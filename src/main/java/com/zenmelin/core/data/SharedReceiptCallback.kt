/*
 * Relays the share receipt result as an AckPostShareReceipt in Scope.CORE, inside a
 * ShareReceiptResponse. Unlike most callbacks here, success stores the whole ApiResponse wrapper
 * in data rather than its unwrapped body. Failure stores the APIErrorResponse with the status from
 * sessionManager.toNetworkError.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.sharereceipt.ShareReceiptUseCase
import com.zenmelin.apisdk.repository.data.remote.model.ShareReceipt
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckPostShareReceipt
import app.model.ResponseStatus
import app.model.Scope
import app.response.ShareReceiptResponse
import app.session.SessionManager2

/**
 * Relays the share receipt result as an AckPostShareReceipt in Scope.CORE.
 */
class SharedReceiptCallback(private val sessionManager: SessionManager2): ShareReceiptUseCase.ShareReceiptUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(response: ApiResponse<ShareReceipt>) {
		val message = ShareReceiptResponse()
		// data is the ApiResponse itself, so readers must unwrap its response field to get the
		// ShareReceipt.
		message.data = response
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus.getInstance().post(AckPostShareReceipt(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = ShareReceiptResponse()
		message.data = apiErrorResponse
		// Both the thrown error and the parsed error body go to toNetworkError.
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus.getInstance().post(AckPostShareReceipt(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}
}
