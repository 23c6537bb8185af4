/*
 * Completes the login flow. A successful response has its MerchantInfo upserted into the local
 * database and is then posted as an AckAuthLoginCredentialEvent with SUCCESS. A failure posts the
 * same event type with the error body and the status from sessionManager.toNetworkError.
 * onComplete only prints a line and posts nothing.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.login.LogInUseCase
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckAuthLoginCredentialEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.AuthLoginResponse
import app.session.SessionManager2

/**
 * sessionManager supplies both the context for DatabaseManager and the conversion from error to
 * status.
 */
class LoginCallback(private val sessionManager: SessionManager2
) : LogInUseCase.LoginUseCaseResult {
	/*
	* on start of the api call
	* */
	override fun onStart() {}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = AuthLoginResponse()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus
			.getInstance()
			.post(
				AckAuthLoginCredentialEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(merchantInfo: ApiResponse<MerchantInfo>) {
		// The body must be non-null, because !! throws here before the upsert and before any
		// event, so subscribers waiting for the login acknowledgement receive nothing.
		DatabaseManager.getInstance(sessionManager.context).upsertMerchantInfo(merchantInfo.response!!)
		val message = AuthLoginResponse()
		message.data = merchantInfo.response
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus
			.getInstance()
			.post(
				AckAuthLoginCredentialEvent(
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
		println("complete")
	}

}
