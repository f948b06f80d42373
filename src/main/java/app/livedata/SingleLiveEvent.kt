/*
 * Delivers each set value once. setValue raises a shared pending flag, and every observer is
 * wrapped so that the first one to receive the value clears the flag. Other observers, and any
 * later re-delivery of the same value, are skipped.
 */
package app.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import app.logging.Logger

class SingleLiveEvent<T> : MutableLiveData<T>() {

    val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Logger.info("Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner, SingleEventObserver(this, observer))
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag must be raised before super.setValue, which notifies active observers right
        // away. Otherwise they would find it false and drop the value.
        pending.set(true)
        super.setValue(value)
    }
}
