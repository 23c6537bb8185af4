package com.zenmelin.base.event

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Adds this disposable to the container of the given AutoDisposable, which must have been bound
 * with bindLifecycle first.
 */
fun Disposable.addTo(autoDisposable: AutoDisposable) {
    autoDisposable.compositeDisposable.add(this)
}
