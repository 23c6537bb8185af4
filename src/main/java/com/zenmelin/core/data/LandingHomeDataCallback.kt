/*
 * Handles the landing-screen merchant info. On success it writes the MerchantInfo through two
 * database calls and then posts an AckGetLandingHomeEvent. On failure it posts the same event with
 * the error body and a derived status. onStart and onComplete do nothing, so the event from
 * onSuccess or onError is the only signal.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.landing.LandingInteractorUseCase
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckGetLandingHomeEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.ApiResponseG
import app.session.SessionManager2

class LandingHomeDataCallback(private val sessionManager: SessionManager2): LandingInteractorUseCase.LandingInteractorUseCaseResult {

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
		val message = ApiResponseG()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus.getInstance().post(AckGetLandingHomeEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeMerchantInfo: ApiResponse<MerchantInfo>) {
		println("subscribeGetLandingHomeData DATASTORE AFTER")
		// The body must be non-null, because !! throws here before either write or the event.
		// upsertMerchantInfo runs before the outlet wallet balance update, and both run before the
		// post.
		DatabaseManager.getInstance(sessionManager.context).upsertMerchantInfo(dataScopeMerchantInfo.response!!)
		DatabaseManager.getInstance(sessionManager.context).updateMerchantOutletWalletBalanceMerchantInfo(dataScopeMerchantInfo.response!!)
		val message = ApiResponseG()
		message.responseStatus = ResponseStatus.SUCCESS
		message.data = dataScopeMerchantInfo.response
		RxBus.getInstance().post(AckGetLandingHomeEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}
}
