/*
 * Empty onNext, onError and onComplete defaults let subclasses override only the events they
 * handle, while holding a Context.
 */
package com.zenmelin.apisdk.domain

import android.content.Context

import io.reactivex.rxjava3.observers.DisposableObserver

abstract class BaseUseCaseSubscriber<T>(val context: Context) : DisposableObserver<T>() {

    override fun onComplete() {

    }

    override fun onNext(t: T) {

    }

    override fun onError(e: Throwable) {

    }
}
