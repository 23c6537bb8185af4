/*
 * Receives events from an RxJava stream and casts each one to AckAuthLoginCredentialEvent. Events
 * addressed to any scope other than the view model are ignored. For the rest, the response status
 * is mapped to one LoginState, which is posted on the view model's mutableUiState. Only on success
 * is the shared DataStore touched: it is created if absent and marked as logged in before the
 * state is posted.
 */
package app.merchant.login.state

import app.events.AckAuthLoginCredentialEvent
import app.model.ResponseStatus
import app.model.Scope
import com.zenmelin.apisdk.repository.data.remote.model.MailBox
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.core.data.DataStore
import com.zenmelin.merchant.view.login.LoginViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Turns the login acknowledgement relayed to the view model into a LoginState.
 */
class LoginStateObserver2(private val viewModel: LoginViewModel) : Consumer<Any> {

    override fun accept(event: Any) {
        // Any other event type throws ClassCastException here, so subscribe only to this one.
        event as AckAuthLoginCredentialEvent
        // Acknowledgements for other receivers post nothing, so the UI state keeps its previous
        // value.
        if (event.receiver == Scope.VIEW_MODEL) {
            when (event.response.responseStatus) {
                ResponseStatus.SUCCESS -> {
                    // A SUCCESS response must carry MerchantInfo as data; any other payload throws
                    // ClassCastException here.
                    val data = event.response.data as MerchantInfo
                    // The shared store is created lazily with the view model's context when no
                    // other code has created it yet.
                    if (DataStore.instance == null) {
                        DataStore.instance = DataStore(viewModel.context)
                    }
                    (DataStore.instance as DataStore).setLoginStatus(true)
                    // postValue can be called off the main thread. A null mailbox becomes an empty
                    // MailBox and a null transaction list becomes an empty ArrayList, so
                    // SuccessLoginState never holds nulls.
                    viewModel.mutableUiState.postValue(
                        SuccessLoginState(data.mailBox ?: MailBox(), ArrayList(data.recentTransactions ?: emptyList()))
                    )
                }
                ResponseStatus.FAILURE, ResponseStatus.TIMEOUT -> {
                    // FAILURE and TIMEOUT are expected to carry an APIErrorResponse, whose message
                    // is passed on as is and may be null.
                    val data = event.response.data as APIErrorResponse
                    viewModel.mutableUiState.postValue(ServerOfflineState(data.message))
                }
                // Every status not matched above falls to LoginFailedState in the else branch.
                ResponseStatus.NO_NETWORK -> viewModel.mutableUiState.postValue(ErrorState)
                else -> viewModel.mutableUiState.postValue(LoginFailedState)
            }
        }
    }
}
