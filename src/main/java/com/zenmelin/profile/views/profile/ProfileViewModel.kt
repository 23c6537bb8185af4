/*
 * Routes the profile screen's sign-out, unread-mail and payment-link traffic over RxBus. Each
 * subscribe function takes the broker and the composite from autoDisposable, and it reads
 * lifecycleOwner when the call is made. A request event on RxBus goes to a broker-backed handler.
 * Its acknowledgement goes to two subscribers: a shared relay, and an inline subscriber that keeps
 * only events addressed to Scope.VIEW_MODEL. The inline subscriber turns each ResponseStatus into
 * a ProfileState on mutableUiState, or writes the count to unreadMailCount.
 */
package com.zenmelin.profile.views.profile

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.broker.CentralizedEventBroker
import app.broker.LogoutResponseSubscriber
import app.broker.LogoutSubscriber
import app.broker.MailCountEventRelay
import app.broker.UnreadMailCountHandler
import app.events.AckGetUnreadMailCountEvent
import app.events.AckPerformLogoutEvent
import app.events.AckPostQrLinkGenerationLinkEvent
import app.events.GetUnreadMailCountEvent
import app.events.PerformLogoutEvent
import app.livedata.SingleLiveEvent
import app.model.ResponseStatus
import app.model.Scope
import app.profile.ui.Cleared
import app.profile.ui.Denied
import app.profile.ui.Loading
import app.profile.ui.Pending
import app.profile.ui.ProfileState
import app.profile.ui.Reset
import app.profile.ui.SuccessSharedMessagesWithPaymentLink
import app.profile.ui.Timeout
import app.profile.ui.clearAllCoroutine
import app.profile.ui.merchantInfoCoroutine
import com.zenmelin.apisdk.repository.data.remote.model.DeeplinkMessage
import com.zenmelin.apisdk.repository.data.remote.model.MerchantInfo
import com.zenmelin.apisdk.repository.data.remote.response.APIErrorResponse
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.core.ui.MerchantViewModel
import io.reactivex.rxjava3.core.BackpressureStrategy
import kotlinx.coroutines.launch

/**
 * View model of the profile screen: the merchant greeting, the unread mail count, sign-out and
 * the payment link to share. The fragment binds autoDisposable to its lifecycle before calling
 * the subscribe functions, and each answer comes back as a ProfileState on mutableUiState.
 */
class ProfileViewModel(context: Context) : MerchantViewModel(context) {

    /**
     * Every inline ack subscriber below writes here with postValue, which hands the value to the
     * main thread, so the RxBus callbacks may run on any thread.
     */
    val mutableUiState = SingleLiveEvent<ProfileState>()
    val uiState: LiveData<ProfileState> = mutableUiState

    val errorMessage = MutableLiveData<String>()
    val merchantInfo = MutableLiveData<MerchantInfo>()
    val messageQueue = ObservableField<String>()
    /**
     * Written in this class only by subscribeToUiEvents, and only for a successful
     * acknowledgement; other answers leave the last count in place.
     */
    val unreadMailCount = MutableLiveData<Int>()

    /**
     * Name of the outlet the payment link is made for; it replaces "Merchant Outlet" in the link
     * message.
     */
    var outletName: String? = null

    /**
     * Passes this view model to merchantInfoCoroutine; as a suspend function it has to be called
     * from a coroutine.
     */
    suspend fun getMerchant() {
        merchantInfoCoroutine(this)
    }

    /**
     * Sign-out: PerformLogoutEvent goes to the SDK, and a successful answer clears the stored data
     * before Reset is posted.
     */
    fun subscribeToProfileEvents() {
        val broker = CentralizedEventBroker.getInstance(context)
        val disposables = autoDisposable.compositeDisposable
        // Each PerformLogoutEvent published on RxBus goes to LogoutSubscriber, which holds the
        // broker.
        disposables.add(RxBus.getInstance().toObservable(lifecycleOwner, PerformLogoutEvent::class.java)!!
            .subscribe(LogoutSubscriber(broker)))
        // The same acknowledgement is subscribed to twice, here and below, so
        // LogoutResponseSubscriber and the inline handler both get every event; BUFFER keeps
        // events that arrive faster than they are consumed.
        disposables.add(RxBus.getInstance().toObservable(lifecycleOwner, AckPerformLogoutEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(LogoutResponseSubscriber))
        disposables.add(RxBus.getInstance().toObservable(lifecycleOwner, AckPerformLogoutEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe { event ->
                if (event.receiver == Scope.VIEW_MODEL) {
                    when (event.response.responseStatus) {
                        // Reset is posted inside the launched coroutine, so it comes only after
                        // clearAllCoroutine returns; if viewModelScope is cancelled first, Reset
                        // is never posted.
                        ResponseStatus.SUCCESS -> viewModelScope.launch {
                            clearAllCoroutine(this@ProfileViewModel)
                            mutableUiState.postValue(Reset)
                        }
                        // The payload is cast to APIErrorResponse; if its message is null, let
                        // yields null and null is posted instead of a Timeout.
                        ResponseStatus.TIMEOUT -> mutableUiState.postValue(
                            (event.response.data as APIErrorResponse).message?.let { Timeout(it) }
                        )
                        ResponseStatus.FAILURE -> mutableUiState.postValue(Pending)
                        ResponseStatus.UNAUTHORIZED -> mutableUiState.postValue(Cleared)
                        ResponseStatus.NO_NETWORK -> mutableUiState.postValue(Denied)
                        ResponseStatus.NONE -> {}
                    }
                }
            })
    }

    /**
     * Unread mail count: a successful answer carries the count as an Int.
     */
    fun subscribeToUiEvents() {
        val broker = CentralizedEventBroker.getInstance(context)
        val disposables = autoDisposable.compositeDisposable
        // The handler gets the broker, so each GetUnreadMailCountEvent on RxBus leads to a request
        // through it.
        disposables.add(RxBus.getInstance().toObservable(lifecycleOwner, GetUnreadMailCountEvent::class.java)!!
            .subscribe(UnreadMailCountHandler<Any>(broker)))
        disposables.add(RxBus.getInstance().toObservable(lifecycleOwner, AckGetUnreadMailCountEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(MailCountEventRelay))
        // Failures, timeouts and acknowledgements for other receivers are dropped here without a
        // state change.
        disposables.add(RxBus.getInstance().toObservable(lifecycleOwner, AckGetUnreadMailCountEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe { event ->
                if (event.receiver == Scope.VIEW_MODEL && event.response.responseStatus == ResponseStatus.SUCCESS) {
                    // The SUCCESS payload has to be a boxed Int; any other type throws
                    // ClassCastException inside this subscriber.
                    unreadMailCount.postValue(event.response.data as Int)
                }
            })
    }

    /**
     * Payment link of an outlet: PostQrLinkGenerationLinkEvent goes to the SDK through the broker,
     * and the link message comes back to be shared.
     */
    fun subscribeToDeeplinkEvents() {
        val broker = CentralizedEventBroker.getInstance(context)
        val disposables = autoDisposable.compositeDisposable
        // The broker makes the subscription for outgoing link requests itself; its disposable goes
        // into the same composite, so it ends with the others.
        disposables.add(broker.subscribeQrLinkGenerationEvents(lifecycleOwner))
        disposables.add(RxBus.getInstance().toObservable(lifecycleOwner, AckPostQrLinkGenerationLinkEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe { event ->
                if (event.receiver == Scope.VIEW_MODEL) {
                    when (event.response.responseStatus) {
                        ResponseStatus.SUCCESS -> {
                            // A null deepLinkMessage stays null through both safe calls, and
                            // SuccessSharedMessagesWithPaymentLink(null) is posted.
                            var msg = (event.response.data as DeeplinkMessage).deepLinkMessage
                            // The pattern matches a single '>' or '<', so every angle bracket is
                            // removed: "<Pay here>" becomes "Pay here".
                            msg = msg?.replace(">|<".toRegex(), "")
                            // Every literal "Merchant Outlet" becomes the outlet name: "Pay
                            // Merchant Outlet" with outletName "Cafe A" gives "Pay Cafe A". A null
                            // outletName gives the text "null" through toString().
                            msg = msg?.replace("Merchant Outlet", outletName.toString())
                            mutableUiState.postValue(SuccessSharedMessagesWithPaymentLink(msg))
                        }
                        ResponseStatus.TIMEOUT -> mutableUiState.postValue(
                            (event.response.data as APIErrorResponse).message?.let { Timeout(it) }
                        )
                        // For this request a failure posts Loading, while the sign-out subscriber
                        // posts Pending for the same status.
                        ResponseStatus.FAILURE -> mutableUiState.postValue(Loading)
                        ResponseStatus.UNAUTHORIZED -> mutableUiState.postValue(Cleared)
                        ResponseStatus.NO_NETWORK -> mutableUiState.postValue(Denied)
                        ResponseStatus.NONE -> {}
                    }
                }
            })
    }
}
