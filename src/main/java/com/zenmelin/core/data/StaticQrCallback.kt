/*
 * Relays the static QR code result as an AckGetStaticQrEvent in Scope.CORE, wrapped in an
 * ApiResponseX. Success carries the unwrapped QrCode with SUCCESS. Failure carries the
 * APIErrorResponse with the status from sessionManager.toNetworkError. StaticQrPdfCallback
 * receives the same QrCode type but posts a different event.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.qr.StaticQrUseCase
import com.zenmelin.apisdk.repository.data.remote.model.QrCode
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckGetStaticQrEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.ApiResponseX
import app.session.SessionManager2

class StaticQrCallback(private val sessionManager: SessionManager2): StaticQrUseCase.StaticQrUseCaseResult {

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = ApiResponseX()
		// data holds the error body here and a QrCode on success, so its type depends on the path
		// taken.
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus.getInstance().post(AckGetStaticQrEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeQrCode: ApiResponse<QrCode>) {
		val message = ApiResponseX()
		// The QrCode is unwrapped and forwarded without a null check.
		message.data = dataScopeQrCode.response
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus.getInstance().post(AckGetStaticQrEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}
}
