/*
 * Completes a profile update. On success it writes the phone number from the payload it was built
 * with into the local database, then posts an AckUpdateProfileEvent with SUCCESS. On failure it
 * posts the event with the error body and the status from sessionManager.toNetworkError. The
 * server response plays no part in the database write.
 */
package com.zenmelin.core.data

import com.zenmelin.apisdk.domain.updateprofile.UpdateProfileUseCase
import com.zenmelin.apisdk.persistent.DatabaseManager
import com.zenmelin.apisdk.repository.data.model.payload.UpdateProfilePayload
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.repository.data.remote.response.ApiResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus

import app.broker.CentralizedEventBroker
import app.events.AckUpdateProfileEvent
import app.model.ResponseStatus
import app.model.Scope
import app.response.ApiResponseZ
import app.session.SessionManager2

/**
 * payload supplies the phone number that onSuccess stores, so each instance writes the phoneNo it
 * was constructed with.
 */
class UpdateProfileCallback(private val sessionManager: SessionManager2,
							private val payload: UpdateProfilePayload):UpdateProfileUseCase.UpdateProfileUseCaseResult{

	/*
	* on start of the api call
	* */
	override fun onStart() {
	}

	/*
	* on success of the api call
	* */
	override fun onSuccess(dataScopeUnit: ApiResponse<Any>) {
		// The database write runs before the post.
		DatabaseManager.getInstance(sessionManager.context).updateMerchantPhoneNumber(payload.phoneNo)
		val message = ApiResponseZ()
		message.data = dataScopeUnit.response
		message.responseStatus = ResponseStatus.SUCCESS
		RxBus.getInstance().post(AckUpdateProfileEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}

	/*
	* on failure of the api call
	* */
	override fun onError(error: Throwable, apiErrorResponse: APIErrorResponse) {
		val message = ApiResponseZ()
		message.data = apiErrorResponse
		message.responseStatus = sessionManager.toNetworkError(error, apiErrorResponse)
		RxBus.getInstance().post(AckUpdateProfileEvent(message, CentralizedEventBroker::class.java.simpleName, Scope.CORE))
	}
}
