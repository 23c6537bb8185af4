/*
 * LiveData that delivers each set value at most once. setValue raises a pending flag, and the
 * first wrapped observer to run clears it and passes the value on. Other observers, and observers
 * re-attached later, skip that value until the next setValue.
 */
package app.livedata

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w("a", "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, Observer<T> { event ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(event)
            }
        })
    }

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }
}
