/*
 * Reports a void transaction result as an AckPostVoidTransactionEvent in Scope.CORE. Both paths
 * attach the MiniStatementInfo given at construction. Each event therefore carries that entry
 * together with either the VoidTransactionRecord and SUCCESS, or the APIErrorResponse and a status
 * from sessionManager.toNetworkError.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.voidtransaction.VoidTransactionInteractorUseCase
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.apisdk.repository.data.remote.model.VoidTransactionRecord
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckPostVoidTransactionEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.VoidTransactionResponse
import app.session.SessionManager2

/**
 * voidedMinistatementInfo is fixed for each instance, so each void request needs its own callback
 * for its events to carry the right entry.
 */
class VoidTransactionCallback(private val sessionManager: SessionManager2,
							  private val voidedMinistatementInfo:MiniStatementInfo):VoidTransactionInteractorUseCase.VoidTransactionInteractorUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = VoidTransactionResponse()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		// The failure event carries the same MiniStatementInfo as a success would.
		RxBus
			.getInstance()
			.post(
				AckPostVoidTransactionEvent(
					message,
					voidedMinistatementInfo,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeVoidTransactionRecord: VoidTransactionRecord) {
		val message = VoidTransactionResponse()
		// The use case passes the record directly rather than inside an ApiResponse, so no
		// unwrapping or null check happens.
		message.data = dataScopeVoidTransactionRecord
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus
			.getInstance()
			.post(
				AckPostVoidTransactionEvent(
					message,
					voidedMinistatementInfo,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}
}
