/*
 * Base view model that disposes subscriptions passed to addDisposable when the view model is
 * cleared. It implements the data-binding Observable by keeping callbacks in a
 * PropertyChangeRegistry. Its autoDisposable is a separate container tied to a lifecycle, and it
 * works only after a caller binds it.
 */
package com.zenmelin.base.viewmodel

import com.zenmelin.base.event.AutoDisposable

import java.util.HashMap

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
abstract class BaseViewModel : ViewModel(), LifecycleObserver, Observable {

    /**
     * This is lateinit, so reading it before a caller assigns it throws.
     */
    lateinit var lifecycleOwner: LifecycleOwner

    private val compositeDisposable = CompositeDisposable()

    private val mDataBindingLiveDataSource: MutableMap<Any, Any> = HashMap()

    val autoDisposable = AutoDisposable()

    private val propertyChangedRegistry = PropertyChangeRegistry()
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        propertyChangedRegistry.add(callback)
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Once this runs, later addDisposable calls dispose their argument immediately.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        propertyChangedRegistry.remove(callback)
    }
}
