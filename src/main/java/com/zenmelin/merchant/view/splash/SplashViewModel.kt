/*
 * Requests the app configuration over the RxBus event bus and exposes the splash screen's state.
 * beginSplashFlow wires the request and acknowledgement events to the shared broker, the service
 * broker and a SplashConfigObserver bound to this model. All of these subscriptions are disposed
 * through autoDisposable with the owner's lifecycle. When online it then posts the request and
 * marks loading; offline it posts LoadingState to uiState.
 */
package com.zenmelin.merchant.view.splash

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenmelin.apisdk.repository.data.model.config.AppConfig
import com.zenmelin.apisdk.utils.rxbus.RxBus
import app.livedata.SingleLiveEvent
import app.events.AckGetAppConfigEvent
import app.events.GetAppConfigEvent
import app.broker.AppConfigSubscriber
import app.broker.CentralizedEventBroker
import app.broker.ServiceEventBroker
import app.model.Scope
import com.zenmelin.core.ui.MerchantViewModel
import app.glide.NetworkUtils
import app.splash.state.LoadingState
import app.splash.state.SplashConfigObserver
import app.splash.state.SplashState
import com.zenmelin.base.event.addTo
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SplashViewModel(private val mContext: Context) : MerchantViewModel(mContext) {

    /**
     * Reading this before anything assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var appConfig: AppConfig

    /**
     * internal, so only this module can post states; other modules read uiState.
     */
    internal val mutableUiState = SingleLiveEvent<SplashState>()
    val uiState: LiveData<SplashState> = mutableUiState

    /**
     * Starts false and becomes true when a config request is posted; nothing in this class resets
     * it.
     */
    internal val isLoading = MutableLiveData<Boolean>(false)

    fun beginSplashFlow() {
        // Uses lifecycleOwner, so it must be assigned before this call; the splash activity
        // assigns it in initViews.
        autoDisposable.bindLifecycle(lifecycleOwner.lifecycle)

        // The broker singleton is created lazily with this model's context and reused on later
        // calls.
        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(mContext)
        }
        val broker = CentralizedEventBroker.instance as CentralizedEventBroker
        val owner = lifecycleOwner
        // Subscriptions are made before the request is posted below, so the request already has a
        // subscriber.
        val disposables = CompositeDisposable()
        disposables.add(
            RxBus.getInstance().toObservable(owner, GetAppConfigEvent::class.java)!!
                .subscribe(AppConfigSubscriber<Any>(broker))
        )
        disposables.add(
            RxBus.getInstance().toObservable(owner, AckGetAppConfigEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER).subscribe(ServiceEventBroker)
        )
        disposables.addTo(autoDisposable)

        // A second, separate subscription to the same acknowledgement event passes each
        // acknowledgement to SplashConfigObserver with this model.
        val configDisposable = RxBus.getInstance().toObservable(lifecycleOwner, AckGetAppConfigEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(SplashConfigObserver(this))
        configDisposable.addTo(autoDisposable)

        with(NetworkUtils) {
            if (isNetworkAvailable(mContext)) {
                // postValue applies on the main thread later, so the flag may change after the
                // request has already been posted.
                isLoading.postValue(true)
                RxBus.getInstance().post(
                    GetAppConfigEvent(
                        SplashViewModel::class.java.simpleName,
                        Scope.CORE
                    )
                )
            } else {
                // Offline no request is posted, so LoadingState is the only state this call
                // produces.
                mutableUiState.postValue(LoadingState)
            }
        }
    }

}
