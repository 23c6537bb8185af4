/*
 * Reports the outcome of the forgot-password request as an AckPostForgotPasswordEvent in
 * Scope.CORE, inside an ApiResponseC. Success sets SUCCESS and the untyped response body. Failure
 * sets the APIErrorResponse and the status derived by sessionManager.toNetworkError. Nothing is
 * stored locally.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.forgotpassword.ForgotPasswordUseCase
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckPostForgotPasswordEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.ApiResponseC
import app.session.SessionManager2

/**
 * onStart is empty, so nothing is posted until the request ends.
 */
class ForgotPasswordCallback(private val sessionManager: SessionManager2):ForgotPasswordUseCase.forgotPasswordUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeUnit: ApiResponse<Any>) {
		val message = ApiResponseC()
		// The body is typed Any, so subscribers must cast data themselves.
		message.data = dataScopeUnit.response
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus
			.getInstance()
			.post(
				AckPostForgotPasswordEvent(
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
		val message = ApiResponseC()
		message.data = apiErrorResponse
		// Both the Throwable and the error body are handed over, and this class inspects neither.
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus
			.getInstance()
			.post(
				AckPostForgotPasswordEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}
}
