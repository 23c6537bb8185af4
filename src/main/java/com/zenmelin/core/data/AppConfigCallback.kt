/*
 * Relays the app configuration result as an AckGetAppConfigEvent in Scope.CORE, inside an
 * ApiResult whose data is the AppConfig on success or the APIErrorResponse on failure. Unlike most
 * callbacks here, the use case hands over the AppConfig directly rather than inside an ApiResponse
 * wrapper.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.app_config.AppConfigUseCase
import com.zenmelin.apisdk.repository.data.model.config.AppConfig
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckGetAppConfigEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.ApiResult
import app.session.SessionManager2

class AppConfigCallback(private val sessionManager: SessionManager2):
	AppConfigUseCase.AppConfigUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = ApiResult()
		message.data = apiErrorResponse
		// The status comes from sessionManager.toNetworkError, which receives both the thrown
		// error and the parsed error body.
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus.getInstance().post(AckGetAppConfigEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeAppConfig: AppConfig) {
		val message = ApiResult()
		message.responseStatus = ResponseStatus.SUCCESS
		message.data = dataScopeAppConfig
		RxBus.getInstance().post(AckGetAppConfigEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}
}
