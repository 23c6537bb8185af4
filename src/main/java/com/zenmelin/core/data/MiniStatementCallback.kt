/*
 * Relays the mini statement records as an AckPostMiniStatementEvent in Scope.CORE, wrapped in a
 * MiniStatementResponse. Success carries the MiniStatementRecords from the ApiResponse wrapper
 * with SUCCESS. Failure carries the APIErrorResponse with the status derived by
 * sessionManager.toNetworkError. Unlike the balance and login callbacks, nothing is written to the
 * database.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.ministatement.MiniStatementUseCase
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementRecords
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckPostMiniStatementEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.MiniStatementResponse
import app.session.SessionManager2

/**
 * Each method builds a new response object, so no result is shared between calls.
 */
class MiniStatementCallback(private val sessionManager: SessionManager2): MiniStatementUseCase.MiniStatementUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = MiniStatementResponse()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus
			.getInstance()
			.post(
				AckPostMiniStatementEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeMiniStatementRecords: ApiResponse<MiniStatementRecords>) {
		val message = MiniStatementResponse()
		// The wrapper's response is forwarded without a null check, so a null body would be posted
		// with SUCCESS.
		message.data = dataScopeMiniStatementRecords.response
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus
			.getInstance()
			.post(
				AckPostMiniStatementEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}
}
