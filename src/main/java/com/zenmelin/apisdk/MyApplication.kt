/*
 * Application subclass that initializes Stetho once, when the process starts.
 */
package com.zenmelin.apisdk

import android.app.Application

import com.facebook.stetho.Stetho

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Stetho.initializeWithDefaults(this)
    }
}
