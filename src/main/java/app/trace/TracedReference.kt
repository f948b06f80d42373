/*
 * Holds a volatile reference that compareAndSet swaps atomically through an
 * AtomicReferenceFieldUpdater, while set and get use the field directly. The update extension
 * builds a retry loop on these two.
 */
package app.trace

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class TracedReference<T>(value: T, trace: TraceSink.NoOpSink) {

    val trace: TraceSink = trace

    companion object {
        /**
         * Looks up the field named "value" with erased type Any; the updater compares references
         * by identity, not equals().
         */
        private val VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            TracedReference::class.java, Any::class.java, "value"
        )
    }

    fun compareAndSet(
        old: T,
        new: T
    ): Boolean {
        val result = VALUE_UPDATER.compareAndSet(this, old, new)
        if (result && trace != TraceSink.NoOpSink) trace("CAS($old, $new)")
        return result
    }

    fun set(value: T) {
        this.value = value
        if (trace != TraceSink.NoOpSink) trace("set($value)")
    }

    fun get(): T = this.value

    @Volatile
    private var value = value


    override fun toString(): String {
        return value.toString()
    }
}

/**
 * Replaces the value with function(current), retrying while another thread changed it in between,
 * so function may run more than once.
 */
inline fun <T> TracedReference<T>.update(function: (T) -> T) {
    while (true) {
        val current = get()
        // Because the comparison is by identity, this succeeds whenever the field still holds the
        // same object that was read, even if function returned an equal but new object.
        if (compareAndSet(current, function(current))) return
    }
}
