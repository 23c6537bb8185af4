package com.zenmelin.base.viewmodel

import com.zenmelin.base.event.AutoDisposable

import java.util.HashMap

import u.k.i
import u.p.d0_2
import u.p.m
import u.p.n

import x.a.b.b.a
import x.a.b.b.b

abstract class BaseViewModel : d0_2(), m, i {

    lateinit var lifecycleOwner: n

    private val compositeDisposable = a()

    private val mDataBindingLiveDataSource: MutableMap<Any, Any> = HashMap()

    private val autoDisposable = AutoDisposable()

    private val propertyChangedRegistry = u.k.m()
    override fun addOnPropertyChangedCallback(callback: i.a?) {
        propertyChangedRegistry.a(callback)
    }

    /**
     * Held until onCleared, when the view model disposes it.
     */
    fun addDisposable(disposable: b) {
        compositeDisposable.c(disposable)
    }

    /**
     * Disposes only what was passed to addDisposable; autoDisposable is never bound here, so it is
     * left untouched.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
    }

    override fun removeOnPropertyChangedCallback(callback: i.a?) {
        propertyChangedRegistry.f(callback)
    }
}
