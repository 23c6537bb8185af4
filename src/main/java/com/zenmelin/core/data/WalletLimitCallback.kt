/*
 * Relays the wallet limit as an AckGetWalletLimitEvent in Scope.CORE, wrapped in an ApiResponseK.
 * Success carries the DataWalletLimit from the ApiResponse wrapper with SUCCESS. Failure carries
 * the APIErrorResponse and the status from sessionManager.toNetworkError. Unlike the wallet
 * balance, the limit is not written to the database.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.walletlimit.WalletLimitUseCase
import com.zenmelin.apisdk.repository.data.remote.model.DataWalletLimit
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckGetWalletLimitEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.ApiResponseK
import app.session.SessionManager2

class WalletLimitCallback(private val sessionManager: SessionManager2):
	WalletLimitUseCase.WalletLimitUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = ApiResponseK()
		// data holds the error body on this path and a DataWalletLimit on success, so its type
		// depends on the path taken.
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus
			.getInstance()
			.post(
				AckGetWalletLimitEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeDataWalletLimit: ApiResponse<DataWalletLimit>) {
		val message = ApiResponseK()
		// The limit is unwrapped and forwarded without a null check.
		message.data = dataScopeDataWalletLimit.response
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus
			.getInstance()
			.post(
				AckGetWalletLimitEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}
}
