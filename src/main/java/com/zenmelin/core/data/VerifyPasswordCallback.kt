/*
 * Posts the password verification result as an AckPostVerifyPasswordEvent in Scope.CORE, inside a
 * VerifyPasswordResponse. Success stores the whole ApiResponse wrapper in data, not its response
 * field. Failure stores the APIErrorResponse with the status from sessionManager.toNetworkError.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.verifypassword.VerifyPasswordUseCase
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckPostVerifyPasswordEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.VerifyPasswordResponse
import app.session.SessionManager2

class VerifyPasswordCallback(private val sessionManager: SessionManager2):VerifyPasswordUseCase.VerifyPasswordUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeUnit: ApiResponse<Any>) {
		val message = VerifyPasswordResponse()
		// Unlike the other callbacks here that receive ApiResponse<Any>, this one keeps the
		// wrapper itself, so readers must unwrap its response field to reach the body.
		message.data = dataScopeUnit
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus.getInstance().post(AckPostVerifyPasswordEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = VerifyPasswordResponse()
		message.data = apiErrorResponse
		// Both the thrown error and the parsed error body go to toNetworkError.
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus.getInstance().post(AckPostVerifyPasswordEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}
}
