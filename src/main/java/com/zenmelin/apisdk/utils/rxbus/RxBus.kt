package com.zenmelin.apisdk.utils.rxbus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.CompletableSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Process-wide event bus. Posted events reach every subscriber of their class, on the posting
 * thread; a subscription made through toObservable ends when its owner is destroyed.
 */
class RxBus private constructor() {

    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T : Any> toObservable(owner: LifecycleOwner, type: Class<T>): Observable<T>? {
        val destroyed = CompletableSubject.create()
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                destroyed.onComplete()
            }
        })
        return bus.ofType(type).takeUntil(destroyed.toObservable<Any>())
    }

    companion object {
        @get:JvmName("instance")
        val instance = RxBus()

        fun getInstance(): RxBus = instance
    }
}
