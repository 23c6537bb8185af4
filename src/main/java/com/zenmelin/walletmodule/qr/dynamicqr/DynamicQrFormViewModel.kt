/*
 * Turns QR generation and deeplink acknowledgements from the app-wide RxBus into one-shot UI
 * states for the dynamic QR form. Each observe method first makes sure the shared
 * CentralizedEventBroker singleton exists and hands request-side events to broker handlers. It
 * then subscribes its own consumer to the matching acknowledgement event. Only acknowledgements
 * whose receiver is Scope.VIEW_MODEL are mapped, and each ResponseStatus becomes a QrState posted
 * to uiState, which the screen reads through uiStateLiveData. Every subscription is added to
 * autoDisposable, and outletName must be assigned before a deeplink success arrives.
 */
package com.zenmelin.walletmodule.qr.dynamicqr

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenmelin.apisdk.repository.data.remote.model.DeeplinkMessage
import com.zenmelin.apisdk.repository.data.remote.model.QrCode
import com.zenmelin.apisdk.repository.data.remote.model.UserRoles
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.base.event.addTo
import app.livedata.SingleLiveEvent
import com.zenmelin.base.viewmodel.BaseViewModel
import app.model.ResponseStatus
import app.model.Scope
import app.broker.CentralizedEventBroker
import app.broker.DynamicQrSubscriber
import app.broker.QrGenerationBroker
import app.events.AckPostQRDynamicGenerationEvent
import app.events.AckPostQrLinkGenerationLinkEvent
import app.events.PostQRDynamicGenerationEvent
import app.qr.dynamic.state.ConnectionErrorState
import app.qr.dynamic.state.ErrorState
import app.qr.dynamic.state.LaunchDynamicQrCodeScreen
import app.qr.dynamic.state.QrState
import app.qr.dynamic.state.ShowGeneratedMessages
import app.qr.dynamic.state.SuccessState
import app.qr.dynamic.state.Timeout
import app.qr.dynamic.state.TimeoutHandledState
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Drives the dynamic QR form. It wires broker subscriptions and turns acknowledgement events
 * addressed to Scope.VIEW_MODEL into QrState values.
 */
class DynamicQrFormViewModel(val context: Context) : BaseViewModel() {

    /**
     * Written only through postValue here, so states may come from the bus thread. If two states
     * are posted before the main thread dispatches, LiveData delivers only the last one.
     */
    val uiState = SingleLiveEvent<QrState>()
    /**
     * Exposes the same object as read-only LiveData, so observers cannot post states themselves.
     */
    val uiStateLiveData: LiveData<QrState> = uiState

    /**
     * Replaces the literal text "Merchant Outlet" in a successful deeplink message. Reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var outletName: String

    var qrCodeValue = MutableLiveData("")
    var deeplinkMessage = MutableLiveData("")
    var errorMessage = MutableLiveData("")
    var inputText = MutableLiveData("")

    private var userRoles= UserRoles()
    /**
     * Set to true after every successful deeplink acknowledgement, whether the message was empty
     * or not.
     */
    private var deeplinkHandled: Boolean = false

    fun observeQrCodeEvents() {
        // The process-wide broker is created lazily, so whichever screen subscribes first builds
        // it and later calls reuse it.
        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance =
                CentralizedEventBroker(context)
        }
        (CentralizedEventBroker.instance as CentralizedEventBroker).apply broker@{
            lifecycleOwner.let { lifecycleOwner ->
                CompositeDisposable().apply {
                    // Routes outgoing generation requests to the broker's DynamicQrSubscriber. The
                    // !! throws a NullPointerException if RxBus returns no observable.
                    add(
                        RxBus.getInstance().toObservable(
                            lifecycleOwner,
                            PostQRDynamicGenerationEvent::class.java
                        )!!
                            .subscribe(DynamicQrSubscriber<Any>(this@broker))
                    )
                    // Acknowledgements are also fed to QrGenerationBroker. BUFFER keeps every
                    // event for a slower subscriber instead of dropping any.
                    add(
                        RxBus.getInstance()
                            .toObservable(
                                lifecycleOwner,
                                AckPostQRDynamicGenerationEvent::class.java
                            )!!
                            .toFlowable(BackpressureStrategy.BUFFER)
                            .subscribe(QrGenerationBroker)
                    )
                    // Both broker subscriptions are disposed together with the view model's own
                    // ones.
                    addTo(autoDisposable)
                }
            }
        }
        // A second, independent subscription to the same acknowledgement type, which turns the
        // result into UI state.
        RxBus.getInstance()
            .toObservable(lifecycleOwner, AckPostQRDynamicGenerationEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(object : Consumer<Any> {
                override fun accept(o: Any) {
                    // Unchecked cast: an event of another type here would throw ClassCastException
                    // inside the consumer.
                    o as AckPostQRDynamicGenerationEvent
                    o.apply {
                        // Acknowledgements addressed to other scopes are ignored, so one event
                        // stream can serve several receivers.
                        if (o.receiver == Scope.VIEW_MODEL) {
                            // Statuses not listed below fall into the empty else branch and post
                            // nothing.
                            when (response.responseStatus) {
                                ResponseStatus.SUCCESS -> {
                                    (response.data as QrCode).apply {
                                        // Example: a qrCode of "ABC" launches the QR screen with
                                        // "ABC", while a null or empty code posts plain
                                        // SuccessState.
                                        if (!qrCode.isNullOrEmpty())
                                            uiState.postValue(LaunchDynamicQrCodeScreen("${qrCode}"))
                                        else
                                            uiState.postValue(SuccessState)
                                    }
                                }

                                ResponseStatus.UNAUTHORIZED -> {
                                    (response.data as APIErrorResponse).apply {
                                        // A null message posts null instead of a Timeout state.
                                        uiState.postValue(message?.let { Timeout(it) })
                                    }
                                }
                                ResponseStatus.FAILURE -> {
                                    (response.data as APIErrorResponse).apply {
                                        // The error body is cast but its content is not used;
                                        // every failure maps to the generic ErrorState.
                                        uiState.postValue(ErrorState)
                                    }
                                }
                                // No network and timeout map to distinct states, so the screen can
                                // react to each differently.
                                ResponseStatus.NO_NETWORK -> {
                                    uiState.postValue(ConnectionErrorState)
                                }
                                ResponseStatus.TIMEOUT -> {
                                    uiState.postValue(TimeoutHandledState)
                                }
                                else -> {}
                            }
                        }
                    }
                }
            })
            .addTo(autoDisposable)
    }

    /**
     * Mirrors observeQrCodeEvents for payment-link deeplinks. Here the broker subscribes the
     * link-generation request events itself and returns one disposable.
     */
    fun observeDeeplinkEvents() {
        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance =
                CentralizedEventBroker(context)
        }
        (CentralizedEventBroker.instance as CentralizedEventBroker)
            .subscribeQrLinkGenerationEvents(lifecycleOwner)
            .addTo(autoDisposable)
        RxBus.getInstance()
            .toObservable(lifecycleOwner, AckPostQrLinkGenerationLinkEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(object : Consumer<Any> {
                override fun accept(o: Any) {
                    o as AckPostQrLinkGenerationLinkEvent
                    o.apply {
                        if (o.receiver == Scope.VIEW_MODEL) {
                            when (response.responseStatus) {
                                ResponseStatus.SUCCESS -> {
                                    (response.data as DeeplinkMessage).apply {
                                        // deepLinkMessage!! throws if the field is null, so only
                                        // an empty string reaches ErrorState.
                                        if (deepLinkMessage!!.isNotEmpty()) {
                                            // The regex ">|<" removes every '>' and '<' character,
                                            // then the literal placeholder is replaced. For
                                            // example, "Pay <Merchant Outlet>" with outletName
                                            // "Cafe" becomes "Pay Cafe".
                                            uiState.postValue(
                                                ShowGeneratedMessages(
                                                    "${deepLinkMessage?.replace(">|<".toRegex(), "")?.replace("Merchant Outlet",
                                                        outletName
                                                    )}"
                                                )
                                            )
                                        } else
                                            uiState.postValue(ErrorState)
                                        deeplinkHandled=true
                                    }
                                }
                                ResponseStatus.UNAUTHORIZED -> {
                                    (response.data as APIErrorResponse).apply {
                                        // Same mapping as in observeQrCodeEvents: a null message
                                        // posts null rather than a Timeout.
                                        uiState.postValue(message?.let { Timeout(it) })
                                    }
                                }
                                ResponseStatus.FAILURE -> {
                                    (response.data as APIErrorResponse).apply {
                                        uiState.postValue(ErrorState)
                                    }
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
                    }
                }
            })
            .addTo(autoDisposable)
    }
}
