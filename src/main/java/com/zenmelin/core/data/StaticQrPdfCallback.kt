/*
 * Relays the static QR PDF result as an AckGetStaticQrPdfEvent in Scope.CORE, wrapped in an
 * ApiResponseW. The payload type is QrCode, the same as for StaticQrCallback, so only the event
 * type tells the PDF result apart from the plain static QR result.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.qr.StaticQrPdfUseCase
import com.zenmelin.apisdk.repository.data.remote.model.QrCode
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckGetStaticQrPdfEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.ApiResponseW
import app.session.SessionManager2

class StaticQrPdfCallback(private val sessionManager: SessionManager2): StaticQrPdfUseCase.StaticQrPdfUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeQrCode: ApiResponse<QrCode>) {
		val message = ApiResponseW()
		// The QrCode body is unwrapped and posted under SUCCESS without a null check.
		message.data = dataScopeQrCode.response
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus.getInstance().post(AckGetStaticQrPdfEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = ApiResponseW()
		message.data = apiErrorResponse
		// The error body and the derived status go out in the same event type as a success.
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus.getInstance().post(AckGetStaticQrPdfEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}
}
