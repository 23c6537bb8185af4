/*
 * Turns AckGetStaticQrEvent responses into state updates on the QrCodeViewModel. Events whose
 * receiver is not Scope.VIEW_MODEL are ignored, and the ordinal of the response status picks which
 * state gets posted.
 */
package app.qr.dynamic.state

import app.events.AckGetStaticQrEvent
import app.model.Scope
import com.zenmelin.apisdk.repository.data.remote.model.QrCode
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.walletmodule.qr.staticqr.QrCodeViewModel
import io.reactivex.rxjava3.functions.Consumer

class QrResponseObserver<T : Any>(private val viewModel: QrCodeViewModel) : Consumer<T> {
    /**
     * Throws ClassCastException for any event that is not an AckGetStaticQrEvent, whatever T is.
     */
    override fun accept(event: T) {
        with (viewModel) {
            (event as AckGetStaticQrEvent).apply{
                if(receiver == Scope.VIEW_MODEL){
                    // Branches follow the declaration order of the response status:
                    // 0 carries a QrCode, 1 and 2 carry an APIErrorResponse
                    when(response.responseStatus.ordinal){
                        0 -> {
                            val data = response.data as QrCode
                            // Example: qrCode "" or null posts IdleState and leaves qrCodeText
                            // unchanged.
                            if (!data.qrCode.isNullOrEmpty()) {
                                qrCodeText.postValue(data.qrCode)
                                uiState.postValue(ValidQrState)
                            } else {
                                uiState.postValue(IdleState)
                            }
                        }
                        1 -> {
                            // A null message posts `LoadingState` (the went-wrong toast) instead of a `Timeout` state.
                            uiState.postValue((response.data as APIErrorResponse).message?.let { Timeout(it) } ?: LoadingState)
                        }
                        2 -> {
                            // Kept for its cast alone, which throws ClassCastException when data
                            // is not an APIErrorResponse.
                            response.data as APIErrorResponse
                            uiState.postValue(IdleState)
                            // Set after IdleState is posted; status 2 is the only branch here that
                            // touches isRefreshing.
                            isRefreshing = true
                        }
                        // Ordinals 3 and 4 ignore response.data; an ordinal above 4 matches no
                        // branch and posts nothing.
                        3 -> {
                            uiState.postValue(ConnectionErrorState)
                        }
                        4 -> {
                            uiState.postValue(TimeoutHandledState)
                        }
                    }
                }
            }
        }
    }
}
