/*
 * Loads the wallet landing data over an event bus and turns each reply into a WalletEvent for the
 * screen. refreshWallet posts a GetLandingHomeEvent. subscribeToEvents sets up the listener for
 * the AckGetLandingHomeEvent reply and maps its ResponseStatus to a UI state, updating the
 * transaction counters on success. Both subscriptions live in autoDisposable, and refreshWallet
 * rebuilds them when that container has been disposed. The selected outlet is read from and
 * written to a shared DataStore.
 */
package com.zenmelin.walletmodule.wallet

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.model.MiniStatementInfo
import com.zenmelin.apisdk.repository.data.remote.model.Outlet
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.base.event.addTo
import com.zenmelin.base.viewmodel.BaseViewModel
import app.livedata.SingleLiveEvent
import com.zenmelin.core.data.DataStore
import app.broker.CentralizedEventBroker
import app.events.AckGetLandingHomeEvent
import app.events.GetLandingHomeEvent
import app.model.ResponseStatus
import app.model.Scope
import app.glide.NetworkUtils
import com.google.gson.Gson
import app.wallet.ui.ShowDefaultState
import app.wallet.ui.ShowLandingHomeData
import app.wallet.ui.ShowPermissionRequest
import app.wallet.ui.ShowProgress
import app.wallet.ui.Timeout
import app.wallet.ui.WalletEvent
import io.reactivex.rxjava3.core.BackpressureStrategy
import java.text.DecimalFormat
import kotlin.math.abs

class WalletViewModel(context: Context) : BaseViewModel() {

    val appContext = context

    /**
     * uiStateLive is this same object, exposed with the read-only LiveData type.
     */
    val uiState = SingleLiveEvent<WalletEvent>()
    val uiStateLive = uiState as LiveData<WalletEvent>
    var hasApiError = false
    var pendingRefresh = false
    val statementLimit = 30
    var isLoadingState = MutableLiveData(false)
    var title: MutableLiveData<String>? = MutableLiveData("")
    val isBoosterAccount = MutableLiveData(true)
    val pageSize = 25
    var pendingCount = MutableLiveData(0)
    var transactionCount: MutableLiveData<Int>? = MutableLiveData(0)
    val merchantTransactionItems = ArrayList<MiniStatementInfo>()
    var refreshing = MutableLiveData(false)
    val merchantInfo = MerchantInfo()

    /**
     * Typeface styles of the outlet card's texts (android.graphics.Typeface.NORMAL).
     */
    var valueTextStyle = 0
    var subtitleTextStyle = 0

    /**
     * format the amount field correctly
     **/
    fun formatAmount(item: MiniStatementInfo): String {

        // The result is the sign, then the currency, then the number. -1234.5 gives "-" + currency
        // + "1,234.50". A value such as 1000.0 gives "1,000.00". Without an amount, only the
        // currency is shown.
        return "${
            if (item.amount != null) {
                if (item.amount?.let { it < 0 } == true) {
                    "-"
                } else {
                    ""
                }
            } else {
                ""
            }
        }" +
                "${item.currencyType}" +
                "${
                    if (item.amount != null) {
                        DecimalFormat("#,##0.00").format(abs(item.amount ?: 0.00))
                    } else {
                        ""
                    }
                }"
    }


    fun refreshWallet() {
        // validating the network connection
        if (NetworkUtils.isNetworkAvailable(appContext)) {
            // A disposed container means the earlier subscriptions are gone. Rebinding to the
            // lifecycle and subscribing again before the post lets the reply be received.
            // Subscribing while the container is live would add a second set of listeners.
            if (autoDisposable.compositeDisposable.isDisposed) {
                autoDisposable.bindLifecycle(lifecycleOwner.lifecycle)
                subscribeToEvents()
            }
            // The sender name and Scope.CORE go with the request; subscribeToEvents handles the
            // reply only when it is addressed to Scope.VIEW_MODEL.
            RxBus.getInstance()
                .post(GetLandingHomeEvent(WalletViewModel::class.java.simpleName, Scope.CORE))
        } else {
            // A missing network reports the same state as a NO_NETWORK reply.
            uiState.postValue(ShowPermissionRequest)
        }
    }

    // creates the shared DataStore on first use
    private fun dataStore(): DataStore {
        if (DataStore.instance == null) {
            DataStore.instance = DataStore(appContext)
        }
        return DataStore.instance as DataStore
    }

    fun getSelectedOutlet(): Outlet? {
        // Returns the stored outlet only when it has a non-null id, so an outlet without an id
        // counts as no selection. Each dataStore() call reads the selection again.
        val outlet =
            if (dataStore().getSelectedOutlet() != null && dataStore().getSelectedOutlet()?.id != null
            ) {
                dataStore().getSelectedOutlet()!!
            } else {
                null
            }
        return outlet
    }

    fun saveSelectedOutlet(outlet: Outlet?) {
        // A null outlet leaves the stored selection unchanged. The outlet is stored as Gson JSON
        // under SELECTED_OUTLET, and apply() writes it in the background.
        if (outlet != null) {
            val preferenceManager = dataStore().preferenceStore
            val editor = preferenceManager.prefs.edit()
            val gson = Gson()
            editor.putString("SELECTED_OUTLET", gson.toJson(outlet)).apply()
        }
    }


    fun subscribeToEvents() {

        // The broker is a lazily created shared instance. Its landing-home subscription is tied to
        // lifecycleOwner and added to autoDisposable along with the ack listener, so both end
        // together.
        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(appContext)
        }
        (CentralizedEventBroker.instance as CentralizedEventBroker).subscribeLandingHomeEvents(lifecycleOwner)
            .addTo(autoDisposable)

        // subscription to ack get landing home data event
        RxBus.getInstance()
            .toObservable(lifecycleOwner, AckGetLandingHomeEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe {
                // BUFFER keeps every ack until it is handled, and acks for other receivers are
                // ignored. A success reply posts the merchant data and sets both counters to the
                // number of recent transactions. When that list is null, the counters keep their
                // old values.
                if (it.receiver == Scope.VIEW_MODEL) {
                    when (it.response.responseStatus) {
                        ResponseStatus.SUCCESS -> {
                            val mResponse = it.response.data as MerchantInfo
                            uiState.postValue(ShowLandingHomeData(mResponse))
                            val recentTransactions = mResponse.recentTransactions
                            if (recentTransactions != null) {
                                transactionCount?.postValue(recentTransactions.size)
                                pendingCount.postValue(recentTransactions.size)
                            }
                        }
                        ResponseStatus.NONE -> {
                            val mErrorResponse = it.response.data as APIErrorResponse
                            uiState.postValue(ShowProgress)
                            // A NONE reply also marks hasApiError.
                            hasApiError = true
                        }
                        // When the error has no message, null is posted instead of a Timeout.
                        ResponseStatus.TIMEOUT -> {
                            val mResponse = it.response.data as APIErrorResponse
                            uiState.postValue(mResponse.message?.let { message -> Timeout(message) })
                        }
                        ResponseStatus.FAILURE -> {
                            uiState.postValue(ShowDefaultState)
                        }
                        ResponseStatus.NO_NETWORK -> {
                            uiState.postValue(ShowPermissionRequest)
                        }
                        else -> {}
                    }

                }
            }.addTo(autoDisposable)


    }


    /**
     * Posts the value asynchronously, so title changes only after the main thread handles it.
     */
    fun setTitle(text: String) {
        title?.postValue(text)
    }
}
