/*
 * Posts the logout result as an AckPerformLogoutEvent in Scope.CORE, wrapped in an ApiResponseM.
 * It carries either the untyped body with SUCCESS or the APIErrorResponse with the status from
 * sessionManager.toNetworkError. No local data is touched here.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.logout.LogoutUseCase
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckPerformLogoutEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.ApiResponseM
import app.session.SessionManager2

class LogoutCallback(private val sessionManager: SessionManager2):
	LogoutUseCase.LogoutUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		// data is assigned the error body here and the response body on success, so its type
		// depends on which path ran.
		val message = ApiResponseM()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus
			.getInstance()
			.post(
				AckPerformLogoutEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeUnit: ApiResponse<Any>) {
		val message = ApiResponseM()
		// The body is typed Any and is forwarded without a null check.
		message.data = dataScopeUnit.response
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus
			.getInstance()
			.post(
				AckPerformLogoutEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}
}
