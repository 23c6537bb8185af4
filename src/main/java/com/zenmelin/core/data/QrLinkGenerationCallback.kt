/*
 * Relays a deeplink QR result as an AckPostQrLinkGenerationLinkEvent in Scope.CORE, wrapped in a
 * QrLinkGenerationResponse. It shares the DeeplinkQrUseCase result interface with
 * PaymentLinkCallback and differs from it only in the response and event types, so the two flows
 * post distinct event types.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.deeplink.DeeplinkQrUseCase
import com.zenmelin.apisdk.repository.data.remote.model.DeeplinkMessage
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckPostQrLinkGenerationLinkEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.QrLinkGenerationResponse
import app.session.SessionManager2

class QrLinkGenerationCallback(private val sessionManager: SessionManager2):
	DeeplinkQrUseCase.DeeplinkQrUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		// On failure data holds the APIErrorResponse rather than a DeeplinkMessage, so the type of
		// data depends on the path taken.
		val message = QrLinkGenerationResponse()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus.getInstance().post(AckPostQrLinkGenerationLinkEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeDeeplinkMessage: ApiResponse<DeeplinkMessage>) {
		val message = QrLinkGenerationResponse()
		// The body is unwrapped and forwarded without a null check.
		message.data = dataScopeDeeplinkMessage.response
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus.getInstance().post(AckPostQrLinkGenerationLinkEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}
}
