package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.quavalia.GetQuavaLiaInteractorUseCase
import com.zenmelin.apisdk.repository.data.remote.model.QuavaLia
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckGetQuavaLiaEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.PostQrDynamicGenerationResponse
import app.session.SessionManager2

import java.util.ArrayList

/**
 * Relays the business mail fetch result from CentralizedEventBroker in Scope.CORE.
 */
class QuavaLiaCallback(private val sessionManager: SessionManager2): GetQuavaLiaInteractorUseCase.GetQuavaLiaInteractorUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeQuavaLia: ArrayList<QuavaLia>) {
		// The list itself is the event payload. The result object built here is not attached, so
		// AckGetQuavaLiaEvent carries no responseStatus.
		val message = PostQrDynamicGenerationResponse()
		message.responseStatus = ResponseStatus.SUCCESS
		// An empty list is passed through unchanged, like any other.
		RxBus.getInstance().post(AckGetQuavaLiaEvent(dataScopeQuavaLia, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		// The mail listeners hear of the failure as a null list. The status is worked out from the
		// same error and error body as for any other call.
		RxBus.getInstance().post(AckGetQuavaLiaEvent(null, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
		val mailMessage = PostQrDynamicGenerationResponse()
		mailMessage.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
	}
}
