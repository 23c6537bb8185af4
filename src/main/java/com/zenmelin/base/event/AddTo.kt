package com.zenmelin.base.event

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Puts this subscription in the container that the AutoDisposable disposes when its lifecycle
 * stops; bindLifecycle must have been called first.
 */
fun Disposable.addTo(autoDisposable: AutoDisposable) {
    autoDisposable.compositeDisposable.add(this)
}
