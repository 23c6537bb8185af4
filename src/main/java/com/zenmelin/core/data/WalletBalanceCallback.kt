/*
 * Refreshes the stored wallet balance. On success the BalanceInfo is written through
 * DatabaseManager.updateMerchantOutletWalletBalance and then posted as an AckGetWalletBalanceEvent
 * with SUCCESS. On failure the event carries the error body and the status from
 * sessionManager.toNetworkError, and the stored balance is left unchanged.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.balance.GetBalanceUseCase
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.remote.model.BalanceInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckGetWalletBalanceEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.ApiResponseJ
import app.session.SessionManager2

/**
 * sessionManager gives the context for DatabaseManager and converts failures into a status.
 */
class WalletBalanceCallback(private val sessionManager: SessionManager2) :
	GetBalanceUseCase.GetBalanceUseCaseResult {
	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = ApiResponseJ()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus
			.getInstance()
			.post(
				AckGetWalletBalanceEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeBalance: ApiResponse<BalanceInfo>) {
		// The body must be non-null, because !! throws here before the database write and the
		// post, so no event reaches subscribers.
		DatabaseManager.getInstance(sessionManager.context).updateMerchantOutletWalletBalance(dataScopeBalance.response!!)
		val message = ApiResponseJ()
		message.data = dataScopeBalance.response
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus
			.getInstance()
			.post(
				AckGetWalletBalanceEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}
}
