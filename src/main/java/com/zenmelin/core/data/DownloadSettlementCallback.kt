package com.zenmelin.core.data

import retrofit2.Response
import com.zenmelin.apisdk.domain.downloadcsvpdf.DownloadSettlementUseCase
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckDownloadSettlementEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.DownloadSettlementResponse
import app.session.SessionManager2

import okhttp3.ResponseBody
/**
 * Relays the settlement download result as an AckDownloadSettlementEvent in Scope.CORE.
 */
class DownloadSettlementCallback(private val sessionManager: SessionManager2):
	DownloadSettlementUseCase.DownloadSettlementUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(mailStatement: Response<ResponseBody>) {
		// On success, data holds the Response value exactly as the use case passed it.
		val message = DownloadSettlementResponse()
		message.data = mailStatement
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus.getInstance().post(AckDownloadSettlementEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		// On failure, data holds the APIErrorResponse instead, so check responseStatus before
		// reading data.
		val message = DownloadSettlementResponse()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus.getInstance().post(AckDownloadSettlementEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}
}
