package com.zenmelin.apisdk.domain

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Generic version of base use case
 */
abstract class BaseUseCase<T : Any>(
    private val subscribeOn: Scheduler = Schedulers.io(),
    private val observeOn: Scheduler = Schedulers.io()
) {

    /**
     * Holds at most one live subscription, because execute clears it before adding the next.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Builds an [Observable] which will be used when executing the current [BaseUseCase].
     */
    abstract fun buildUseCaseObservable(): Observable<T>

    /**
     * Executes the current use case.
     *
     * @param disposableObserver The subscriber to subscribe the event stream with.
     */
    fun <O> execute(disposableObserver: O) where O : Disposable, O : Observer<T> {
        // Disposes any stream still running from an earlier execute, so a second call cancels the
        // first instead of running beside it.
        disposables.clear()
        val observable = buildUseCaseObservable()
        // Both schedulers default to io, so observer callbacks run off the main thread unless a
        // subclass passes another.
        disposables.add(observable.compose(applySchedulers()).subscribeWith(disposableObserver))
    }

    /**
     * Builds the cache [Observable]; it is empty.
     */
    internal fun buildCacheObservable(): Observable<T> = Observable.empty()

    /**
     * Applies schedulers for the current use case.
     */
    private fun <X : Any> applySchedulers() = ObservableTransformer<X, X> { upstream ->
        upstream.subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

}
