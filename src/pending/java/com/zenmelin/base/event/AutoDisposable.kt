package com.zenmelin.base.event

import u.p.i
import u.p.m
import u.p.o_2
import u.p.v_2

import x.a.b.b.a

class AutoDisposable : m {
    lateinit var compositeDisposable: a
    private lateinit var autoLifecycle: i

    fun bindLifecycle(lifecycle: i) {
        lifecycle.a(this)
        this.autoLifecycle = lifecycle
        // Each bind creates a new container, replacing the earlier one.
        compositeDisposable = a()
    }

    @v_2(i.a.ON_RESUME)
    fun onResume() {}

    @v_2(i.a.ON_STOP)
    fun onStop() {
        // Requires an earlier bindLifecycle call; calls dispose on everything collected since the
        // last bind.
        if (compositeDisposable != null) {
            compositeDisposable.dispose()
        }
    }

    @v_2(i.a.ON_DESTROY)
    fun onDestroy() {
        if (autoLifecycle != null) {
            (autoLifecycle as o_2).a_4.f(this)
        }
    }

}
