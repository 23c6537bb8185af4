package com.zenmelin.base.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
class AutoDisposable : LifecycleObserver {
    lateinit var compositeDisposable: CompositeDisposable
    private lateinit var autoLifecycle: Lifecycle

    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        this.autoLifecycle = lifecycle
        // Each bind creates a new container, replacing the earlier one.
        compositeDisposable = CompositeDisposable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Requires an earlier bindLifecycle call; calls dispose on everything collected since the
        // last bind.
        if (compositeDisposable != null) {
            compositeDisposable.dispose()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (autoLifecycle != null) {
            (autoLifecycle as LifecycleRegistry).removeObserver(this)
        }
    }

}

fun Disposable.addTo(autoDisposable: AutoDisposable) {
    autoDisposable.compositeDisposable.add(this)
}
