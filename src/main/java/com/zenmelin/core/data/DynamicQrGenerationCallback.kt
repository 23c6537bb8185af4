package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.dynamicqr.DynamicQrUseCase
import com.zenmelin.apisdk.repository.data.remote.model.QrCode
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckPostQRDynamicGenerationEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.PostQrDynamicGenerationResponse
import app.session.SessionManager2

/**
 * Relays the dynamic QR result as an AckPostQRDynamicGenerationEvent in Scope.CORE. The payload
 * type matches the static QR callbacks, but the event differs.
 */
class DynamicQrGenerationCallback(private val sessionManager: SessionManager2):DynamicQrUseCase.DynamicQrUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		// On failure, data holds the APIErrorResponse, so check responseStatus before reading data
		// as a QrCode.
		val message = PostQrDynamicGenerationResponse()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus.getInstance().post(AckPostQRDynamicGenerationEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeQrCode: ApiResponse<QrCode>) {
		// data is the unwrapped QrCode.
		val message = PostQrDynamicGenerationResponse()
		message.data = dataScopeQrCode.response
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus.getInstance().post(AckPostQRDynamicGenerationEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}
}
