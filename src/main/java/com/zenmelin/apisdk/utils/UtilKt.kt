/*
 * Extends LiveData with a MediatorLiveData that reposts a source value only when it differs, by
 * equals, from the last value passed on. The first value always passes.
 */
@file:JvmName("UtilKt")

package com.zenmelin.apisdk.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.getDistinct(): LiveData<T> {

    val distinctMediatorLiveData = MediatorLiveData<T>()


    distinctMediatorLiveData.addSource(this, object : Observer<T> {

        private var initialized = false
        private var lastObj: T? = null

        override fun onChanged(obj: T) {
            if (!initialized) {
                initialized = true
                lastObj = obj
                // postValue delivers on the main thread, and several posts made before it runs
                // yield only the last.
                distinctMediatorLiveData.postValue(lastObj)
            } else if ((obj == null && lastObj != null) || obj != lastObj) {
                lastObj = obj
                distinctMediatorLiveData.postValue(lastObj)
            }
        }

    })

    return distinctMediatorLiveData

}
