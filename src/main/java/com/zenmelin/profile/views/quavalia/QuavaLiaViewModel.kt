/*
 * Backs a mailbox list screen: onViewStarted wires the shared broker and RxBus so landing-home,
 * mailbox-list and search-filter acknowledgements reach observers holding this view model. search
 * posts a mailbox-list request when the network is available and otherwise switches the state to
 * RefreshState. onViewStarted reads lifecycleOwner, so it must be set before the call, and every
 * subscription is bound to autoDisposable and that owner's lifecycle. The broker is a process-wide
 * singleton created on first use; later checks find it already set.
 */
package com.zenmelin.profile.views.quavalia

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveEvent
import app.broker.CentralizedEventBroker
import app.broker.SearchFilterHandler
import app.broker.ViewModelEventRelay
import app.events.AckGetAllMailBoxListEvent
import app.events.AckGetLandingHomeEvent
import app.events.AckGetSearchFilterListEvent
import app.events.GetAllMailBoxListEvent
import app.events.GetSearchFilterListEvent
import app.model.Scope
import app.glide.NetworkUtils
import quavalia.views.QuavaLiaBoxesEventObserver
import quavalia.views.QuavaLiaBoxesObserver
import quavalia.views.QuavaLiaMerchantObserver
import quavalia.views.QuavaLiaState
import quavalia.views.QuavaLiaViewModelEventObserver
import quavalia.views.IdleState
import quavalia.views.RefreshState
import com.zenmelin.apisdk.utils.rxbus.RxBus
import com.zenmelin.base.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref
import com.zenmelin.base.event.addTo

class QuavaLiaViewModel @JvmOverloads constructor(val context: Context) :
    BaseViewModel() {
    val mutableUiState = MutableLiveData<QuavaLiaState>()
    val uiState = mutableUiState as LiveData<QuavaLiaState>
    /**
     * Read by search to decide whether to post IdleState; this class never changes it itself.
     */
    var isLoading = false
    var mailCount = MutableLiveData(0)
    val loadData = SingleLiveEvent<Int>()
    /**
     * Nullable, so setProgressVisible silently does nothing once this is set to null.
     */
    var progressVisible: MutableLiveData<Boolean>? = MutableLiveData(false)
    val mailItems = ArrayList<Any>()
    val quavaLiaList = MutableLiveData(ArrayList<Any>())

    fun onViewStarted() {
        // Binds disposal first, so every subscription added below is released with the owner's
        // lifecycle.
        autoDisposable.bindLifecycle(lifecycleOwner.lifecycle)

        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(context)
        }
        val landingBroker = CentralizedEventBroker.instance as CentralizedEventBroker
        // The broker's own landing-home subscription is disposed alongside the acknowledgement
        // observer below.
        landingBroker.subscribeLandingHomeEvents(lifecycleOwner).addTo(autoDisposable)
        RxBus.getInstance()
            .toObservable(lifecycleOwner, AckGetLandingHomeEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(QuavaLiaMerchantObserver(this@QuavaLiaViewModel))
            .addTo(autoDisposable)

        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(context)
        }
        val mailBoxBroker = CentralizedEventBroker.instance as CentralizedEventBroker
        // Every AckGetAllMailBoxListEvent reaches both this observer and
        // QuavaLiaBoxesObserver, which is subscribed further down.
        mailBoxBroker.subscribeMailBoxEvents(lifecycleOwner).addTo(autoDisposable)
        RxBus.getInstance()
            .toObservable(lifecycleOwner, AckGetAllMailBoxListEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(QuavaLiaBoxesEventObserver(this@QuavaLiaViewModel))
            .addTo(autoDisposable)

        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(context)
        }
        val searchFilterBroker = CentralizedEventBroker.instance as CentralizedEventBroker
        val owner = lifecycleOwner
        val searchFilterDisposables = CompositeDisposable()
        // Requests go to SearchFilterHandler with the broker; acknowledgements are buffered and
        // sent to ViewModelEventRelay.
        searchFilterDisposables.add(
            RxBus.getInstance()
                .toObservable(owner, GetSearchFilterListEvent::class.java)!!
                .subscribe(SearchFilterHandler<Any>(searchFilterBroker))
        )
        searchFilterDisposables.add(
            RxBus.getInstance()
                .toObservable(owner, AckGetSearchFilterListEvent::class.java)!!
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(ViewModelEventRelay)
        )
        searchFilterDisposables.addTo(autoDisposable)
        // A second subscriber to search-filter acknowledgements, feeding this view model's own
        // observer.
        RxBus.getInstance()
            .toObservable(lifecycleOwner, AckGetSearchFilterListEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(QuavaLiaViewModelEventObserver(this@QuavaLiaViewModel))
            .addTo(autoDisposable)

        // A mutable int box, starting at 0, shared with QuavaLiaBoxesObserver so the observer
        // can change a value that outlives each callback.
        val rowIgnored = Ref.IntRef()
        // The counter is created fresh on each onViewStarted call, so it restarts at zero every
        // time.
        rowIgnored.element = 0
        if (CentralizedEventBroker.instance == null) {
            CentralizedEventBroker.instance = CentralizedEventBroker(context)
        }
        val mailBoxListBroker = CentralizedEventBroker.instance as CentralizedEventBroker
        RxBus.getInstance()
            .toObservable(lifecycleOwner, AckGetAllMailBoxListEvent::class.java)!!
            .toFlowable(BackpressureStrategy.BUFFER)
            .subscribe(QuavaLiaBoxesObserver(this@QuavaLiaViewModel, rowIgnored))
            .addTo(autoDisposable)
    }

    fun setProgressVisible(value: Boolean) {
        // postValue, so this can be called off the main thread; observers see the value on a later
        // main-thread pass.
        progressVisible?.postValue(value)

    }

    /**
     * categoryId and workflowOptionId are passed through unchanged in the request event.
     */
    fun search(
        keyword: String,
        text: String?,
        categoryId: Int,
        workflowOptionId: Int
    ) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Skips IdleState while a load is already flagged, but the request is still posted.
            if (!isLoading)
                mutableUiState.postValue(IdleState)
            // The request is tagged with this class's simple name and Scope.CORE; results come
            // back as AckGetAllMailBoxListEvent to the observers registered in onViewStarted.
            RxBus.getInstance().post(
                GetAllMailBoxListEvent(
                    keyword,
                    text,
                    categoryId,
                    workflowOptionId,
                    QuavaLiaViewModel::class.java.simpleName,
                    Scope.CORE
                )
            )
        } else {
            // Offline, no request is posted; only the state changes.
            mutableUiState.postValue(RefreshState)
        }
    }
}
