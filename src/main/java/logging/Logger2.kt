/*
 * Base logger with two modes picked by the constructor: a level mode, where log forwards to write
 * only at or above the minimum level, and an observer mode that tracks owners by identity and
 * fires activation callbacks.
 */
package logging

import java.util.Collections
import java.util.IdentityHashMap

abstract class Logger2 {
    // Holds either the minimum log level or the set of active observers, depending on the constructor used
    private val level: Any

    constructor(level: LogLevel) {
        this.level = level
    }

    constructor() {
        level = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    }

    fun debug(msg: String) = log(LogLevel.DEBUG, msg)

    /**
     * Needs the level constructor; in observer mode this cast throws ClassCastException.
     */
    fun isEnabled(lvl: LogLevel): Boolean = level as LogLevel <= lvl

    fun log(
        lvl: LogLevel,
        msg: String,
    ) {
        if (isEnabled(lvl)) write(lvl, msg)
    }

    abstract fun write(
        lvl: LogLevel,
        msg: String,
    )

    abstract fun onActivated()

    abstract fun onDeactivated()

    @Suppress("UNCHECKED_CAST")
    fun updateObserver(
        owner: Any,
        active: Boolean,
    ) {
        val observers = level as MutableSet<Any>
        // Size is read before the change, so 0 marks the first owner added and 1 the last one
        // removed.
        val size = observers.size
        if (active) {
            observers.add(owner)
            if (size == 0) onActivated()
        } else {
            val removed = observers.remove(owner)
            if (removed && size == 1) onDeactivated()
        }
    }
}
