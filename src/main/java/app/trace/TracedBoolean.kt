/*
 * Stores a boolean as a volatile Int of 1 or 0. getAndSet swaps it atomically through an
 * AtomicIntegerFieldUpdater, while get and setTrue read and write the field directly.
 */
package app.trace

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class TracedBoolean(value: Boolean, trace: TraceSink.NoOpSink) {

    val trace: TraceSink = trace

    companion object {
        /**
         * Finds the field by the name "_value", which must be a volatile Int; renaming it makes
         * class initialisation fail.
         */
        private val VALUE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(TracedBoolean::class.java, "_value")
    }

    fun getAndSet(newValue: Boolean): Boolean {
        val old = VALUE_UPDATER.getAndSet(this, newValue.toInt())
        if( trace != TraceSink.NoOpSink )trace("getAndSet($newValue):${old}")
        return old == 1

    }

    fun get () : Boolean {
        return _value != 0
    }

    fun setTrue ( ) {
        _value = 1
    }

    @Volatile private var _value = value.toInt()

    private fun Boolean.toInt() = if (this) 1 else 0

    override fun toString(): String {
        return get().toString()
    }
}
