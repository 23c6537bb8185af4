/*
 * Relays the payment link produced through the deeplink use case as an
 * AckPostPaymentLinkGenerationLinkEvent in Scope.CORE. It implements the same DeeplinkQrUseCase
 * result interface as QrLinkGenerationCallback. Which event a deeplink result raises therefore
 * depends only on which of the two callbacks the use case is given.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.deeplink.DeeplinkQrUseCase
import com.zenmelin.apisdk.repository.data.remote.model.DeeplinkMessage
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckPostPaymentLinkGenerationLinkEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.PaymentLinkGenerationResponse
import app.session.SessionManager2

/**
 * Only sessionManager is held, and it is used to turn failures into a status.
 */
class PaymentLinkCallback(private val sessionManager: SessionManager2): DeeplinkQrUseCase.DeeplinkQrUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {

	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = PaymentLinkGenerationResponse()
		message.data = apiErrorResponse
		// Both the thrown error and the parsed error body go to toNetworkError.
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus
			.getInstance()
			.post(
				AckPostPaymentLinkGenerationLinkEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeDeeplinkMessage: ApiResponse<DeeplinkMessage>) {
		val message = PaymentLinkGenerationResponse()
		// The DeeplinkMessage body is unwrapped from ApiResponse and forwarded without a null
		// check.
		message.data = dataScopeDeeplinkMessage.response
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus
			.getInstance()
			.post(
				AckPostPaymentLinkGenerationLinkEvent(
					message,
					CentralizedEventBroker::class.java.simpleName,
					Scope.CORE
				)
			)
	}
}
