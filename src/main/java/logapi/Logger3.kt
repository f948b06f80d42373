/*
 * Each call passes a message, a throwable or both, then zero or more categories; context pairs are
 * not passed per call but set on their own through setContext.
 */
package logapi

import logmodel.LogCategory
import logmodel.LogContextKey

/**
 * What the app logs through: messages and throwables at each priority, tagged with categories.
 */
interface Logger3 {
    fun verbose(message: String, vararg tags: LogCategory)
    fun debug(message: String, vararg tags: LogCategory)
    fun info(message: String, vararg tags: LogCategory)
    fun warning(message: String, vararg tags: LogCategory)
    fun error(message: String, vararg tags: LogCategory)
    /**
     * Throwable-only overloads exist just for info, warning and error; verbose and debug take only
     * a message.
     */
    fun info(error: Throwable, vararg tags: LogCategory)
    fun warning(error: Throwable, vararg tags: LogCategory)
    fun error(error: Throwable, vararg tags: LogCategory)
    fun warning(error: Throwable, message: String, vararg tags: LogCategory)
    fun error(error: Throwable, message: String, vararg tags: LogCategory)
    fun setContext(context: Map<LogContextKey, String>)
}
