/*
 * Posts the result of a password reset as an AckResetPasswordEvent in Scope.CORE, inside a
 * ResetPasswordResponse. Success forwards the untyped body with SUCCESS. Failure forwards the
 * APIErrorResponse with the status from sessionManager.toNetworkError. Nothing else is done on
 * either path.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.resetpassword.ResetPasswordUseCase
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckResetPasswordEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.ResetPasswordResponse
import app.session.SessionManager2

/**
 * onStart is empty, so the first sign of the request on the bus is its result.
 */
class ResetPasswordCallback(private val sessionManager: SessionManager2): ResetPasswordUseCase.ResetPasswordUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeUnit: ApiResponse<Any>) {
		val message = ResetPasswordResponse()
		// The body is typed Any and is forwarded as it is, so subscribers must cast it themselves.
		message.data = dataScopeUnit.response
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus
			.getInstance()
			.post(AckResetPasswordEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = ResetPasswordResponse()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus
			.getInstance()
			.post(AckResetPasswordEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}
}
