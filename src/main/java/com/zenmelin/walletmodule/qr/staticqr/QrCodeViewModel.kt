/*
 * Requests the static QR code for the selected outlet over RxBus and turns the reply into QrState
 * values for the screen. requestQrCode finds the outlet through DataStore. If the auto-disposable
 * was disposed, it re-binds the subscriptions. It then posts ProgressState and a
 * GetStaticQrPdfEvent, or TimeoutHandledState when offline. subscribeToEvents sends request events
 * to StaticQrPdfHandler and acknowledgements to StaticQrPdfEventRelay. It also maps
 * acknowledgements addressed to Scope.VIEW_MODEL onto uiState. Both methods read lifecycleOwner,
 * so it must be set before either is called.
 */
package com.zenmelin.walletmodule.qr.staticqr

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenmelin.apisdk.repository.data.remote.model.QrCode
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.base.viewmodel.BaseViewModel
import app.livedata.SingleLiveEvent
import app.model.ResponseStatus
import com.zenmelin.core.data.DataStore
import app.broker.CentralizedEventBroker
import app.broker.StaticQrPdfEventRelay
import app.broker.StaticQrPdfHandler
import app.events.AckGetStaticQrPdfEvent
import app.events.GetStaticQrPdfEvent
import app.model.Scope
import app.glide.NetworkUtils
import app.qr.dynamic.state.ConnectionErrorState
import app.qr.dynamic.state.GetStaticPdfQrCode
import app.qr.dynamic.state.LoadingState
import app.qr.dynamic.state.ProgressState
import app.qr.dynamic.state.QrState
import app.qr.dynamic.state.Timeout
import app.qr.dynamic.state.TimeoutHandledState
import com.zenmelin.base.event.addTo
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable

class QrCodeViewModel(val context: Context) : BaseViewModel() {

    var isRefreshing: Boolean = false
    var generated = false
    var qrCodeText = MutableLiveData("")
    /**
     * Written only through postValue, which can be called from the bus callbacks off the main
     * thread; the screen reads it through uiStateData.
     */
    val uiState = SingleLiveEvent<QrState>()

    /**
     * Live data for state handling
     */
    val uiStateData: LiveData<QrState> = uiState

    /**
     * Both DataStore and the subscriptions are created on demand, so this method can be the first
     * call after the view model is built.
     */
    fun requestQrCode() {
        if (DataStore.instance == null) {
            DataStore.instance = DataStore(context)
        }
        // With no selected outlet, or an outlet without an id, the method returns before posting
        // any state or event.
        val outletId: Long = (DataStore.instance as DataStore).let {
            it.getSelectedOutlet()?.id?.toLong()
        } ?: return

        // Subscribe again once the previous subscriptions have been disposed
        if (autoDisposable.compositeDisposable.isDisposed) {
            autoDisposable.bindLifecycle(lifecycleOwner.lifecycle)
            subscribeToEvents()
        }

        // When there is no connection, the request is never sent and the screen gets
        // TimeoutHandledState straight away.
        if (NetworkUtils.isNetworkAvailable(context)) {
            uiState.postValue(ProgressState)
            // The event carries the outlet id, the sender name "QrCodeViewModel" and Scope.CORE;
            // the reply this class acts on comes back as an AckGetStaticQrPdfEvent addressed to
            // Scope.VIEW_MODEL.
            RxBus.getInstance().post(GetStaticQrPdfEvent(outletId, QrCodeViewModel::class.java.simpleName, Scope.CORE))
        } else {
            uiState.postValue(TimeoutHandledState)
        }
    }

    /**
     * Creates the shared CentralizedEventBroker if it is missing, then adds every subscription to
     * autoDisposable, so disposing it ends them all together.
     */
    fun subscribeToEvents() {
        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(context)
        }
        val eventBroker = CentralizedEventBroker.instance as CentralizedEventBroker
        // The handler and relay subscriptions are grouped in one CompositeDisposable, which is
        // then added to autoDisposable as a single unit.
        CompositeDisposable().apply {
            add(RxBus.getInstance().toObservable(lifecycleOwner, GetStaticQrPdfEvent::class.java)!!.subscribe(StaticQrPdfHandler<Any>(eventBroker)))
            add(RxBus.getInstance().toObservable(lifecycleOwner, AckGetStaticQrPdfEvent::class.java)!!.toFlowable(BackpressureStrategy.BUFFER).subscribe(StaticQrPdfEventRelay))
        }.let { compositeDisposable ->
            compositeDisposable.addTo(autoDisposable)
        }

        // This is a second subscription to the same acknowledgement stream; it buffers events and
        // only updates uiState.
        RxBus.getInstance().toObservable(lifecycleOwner, AckGetStaticQrPdfEvent::class.java)!!.toFlowable(BackpressureStrategy.BUFFER).subscribe { ev ->
            when (ev.receiver) {
                // Acknowledgements for any other receiver are ignored here.
                Scope.VIEW_MODEL -> {
                    when (ev.response.responseStatus) {
                        ResponseStatus.SUCCESS -> {
                            val body = ev.response.data as QrCode
                            // A null qrCode gives LoadingState rather than a QR state, because
                            // isNullOrEmpty is checked before qrText is used.
                            val qrText = body.qrCode.toString()
                            if (!body.qrCode.isNullOrEmpty()) {
                                uiState.postValue(GetStaticPdfQrCode(qrText))
                            } else {
                                uiState.postValue(LoadingState)
                            }
                        }
                        ResponseStatus.FAILURE -> {
                            // On FAILURE the data must be an APIErrorResponse; a message becomes
                            // Timeout(message) and a null message falls back to LoadingState.
                            val error = ev.response.data as APIErrorResponse
                            uiState.postValue(error.message?.let { Timeout(it) } ?: LoadingState)
                        }
                        ResponseStatus.NONE -> {
                            uiState.postValue(LoadingState)
                            // Only the NONE status sets this flag. Nothing here clears it.
                            generated = true
                        }
                        ResponseStatus.NO_NETWORK -> {
                            uiState.postValue(ConnectionErrorState)
                        }
                        ResponseStatus.TIMEOUT -> {
                            uiState.postValue(TimeoutHandledState)
                        }
                        else -> {}
                    }
                }
                else -> {
                }
            }
        }.let { disposable ->
            disposable.addTo(autoDisposable)
        }
    }
}
