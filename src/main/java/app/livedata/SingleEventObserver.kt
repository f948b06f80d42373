/*
 * Forwards a change to the wrapped observer only when it atomically flips the owner's pending flag
 * from true to false.
 */
package app.livedata

import androidx.lifecycle.Observer

class SingleEventObserver<T>(
    private val owner: SingleLiveEvent<T>,
    private val observer: Observer<in T>
) : Observer<T> {

    override fun onChanged(value: T) {
        if (owner.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
