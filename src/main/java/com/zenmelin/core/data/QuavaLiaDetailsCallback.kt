package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.quavalia.QuavaLiaDetailsUseCase
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLiaDetails
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckGetQuavaLiaDetailsEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.QuavaLiaDetailsResponse
import app.session.SessionManager2

/**
 * Relays the mail details result as an AckGetQuavaLiaDetailsEvent in Scope.CORE. onComplete
 * does nothing, so every outcome is reported from onSuccess or onError.
 */
class QuavaLiaDetailsCallback(private val sessionManager: SessionManager2):QuavaLiaDetailsUseCase.QuavaLiaDetailsUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {

	}

	/*
	* on completion of the api call
	* */
	override fun onComplete() {
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		// On failure, data holds the APIErrorResponse, so listeners must check responseStatus
		// before reading data as details.
		val message = QuavaLiaDetailsResponse()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus.getInstance().post(AckGetQuavaLiaDetailsEvent(message, CentralizedEventBroker::class.java.simpleName , Scope.CORE))
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeQuavaLiaDetails: ApiResponse<QuavaLiaDetails>) {
		// data is the unwrapped QuavaLiaDetails body.
		val message = QuavaLiaDetailsResponse()
		message.responseStatus = ResponseStatus.SUCCESS
		message.data = dataScopeQuavaLiaDetails.response
		RxBus.getInstance().post(AckGetQuavaLiaDetailsEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}
}
