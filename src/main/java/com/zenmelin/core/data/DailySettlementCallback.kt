/*
 * Stores the daily settlement returned by the server and then announces it as an
 * AckGetDailySettlementEvent. On failure only the event is posted. The outletId given at
 * construction affects nothing except the flag passed to insertDailySettlement.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.dailysettlement.DailySettlementUseCase
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.remote.model.DailySettlement
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckGetDailySettlementEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.DailySettlementResponse
import app.session.SessionManager2

/**
 * outletId may be null, and only whether it is null is used.
 */
class DailySettlementCallback(private val sessionManager: SessionManager2,
							  private val outletId:String?):DailySettlementUseCase.DailySettlementUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeDailySettlement: ApiResponse<DailySettlement>) {
		val message = DailySettlementResponse()
		message.data = dataScopeDailySettlement.response
		message.responseStatus = ResponseStatus.SUCCESS
		// The body must be non-null, because !! throws here before the event is posted, and then
		// no acknowledgement reaches subscribers. The second argument is true exactly when no
		// outletId was supplied. The insert is called before the post.
		DatabaseManager.getInstance(sessionManager.context).insertDailySettlement(dataScopeDailySettlement.response!!,outletId==null)
		RxBus.getInstance().post(AckGetDailySettlementEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = DailySettlementResponse()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus.getInstance().post(AckGetDailySettlementEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}
}
