/*
 * Gives the whole app one static logging entry point, and every call is forwarded to instance, a
 * Logger3. Until init runs, instance is TimberOnly, which formats lines with AppLogger's tag
 * helpers and writes them to Timber. After init, all calls go to the delegate instead. Several
 * methods are aliases that end up at the same Logger3 level.
 */
package app.logging

import logapi.Logger3
import logmodel.LogCategory
import logmodel.LogContextKey
import timber.log.Timber

/**
 * The app-wide logger. The application hands it the injected AppLogger at start (init); until
 * then lines go straight to Timber.
 */
object Logger {

    /**
     * Marked volatile so a delegate set by init on one thread is seen by logging calls on other
     * threads. The setter is private, so init is the only way to replace it.
     */
    @Volatile
    var instance: Logger3 = TimberOnly
        private set

    fun init(delegate: Logger3) {
        instance = delegate
    }

    /**
     * Goes to debug level, exactly like debug.
     */
    fun log(message: String, vararg tags: LogCategory) = instance.debug(message, *tags)

    fun debug(message: String, vararg tags: LogCategory) = instance.debug(message, *tags)

    fun info(message: String, vararg tags: LogCategory) = instance.info(message, *tags)

    fun warn(message: String, vararg tags: LogCategory) = instance.warning(message, *tags)

    fun warning(message: String, vararg tags: LogCategory) = instance.warning(message, *tags)

    /**
     * A throwable passed to log is recorded at info level. logError and reportException record at
     * error level, and logException at warning.
     */
    fun log(error: Throwable, vararg tags: LogCategory) = instance.info(error, *tags)

    fun logError(error: Throwable, vararg tags: LogCategory) = instance.error(error, *tags)

    /**
     * Logs the throwable at error level with no tags.
     */
    fun e(error: Throwable) = logError(error)

    fun error(message: String, vararg tags: LogCategory) = instance.error(message, *tags)

    fun error(error: Throwable, message: String, vararg tags: LogCategory) =
        instance.error(error, message, *tags)

    /** A failure that must reach the crash reporter. */
    fun reportException(error: Throwable, vararg tags: LogCategory) = instance.error(error, *tags)

    /** A failure that is expected and handled: logged, not reported as a crash. */
    fun logException(error: Throwable, vararg tags: LogCategory) = instance.warning(error, *tags)

    /**
     * This is the fallback used before init. Message lines carry their tags via
     * formatMessageWithTags, and throwable-only calls pass the formatted tags as Timber's message.
     * setContext ignores the context it is given.
     */
    private object TimberOnly : Logger3 {
        private fun line(message: String, tags: Array<out LogCategory>) =
            AppLogger.formatMessageWithTags(message, tags)

        override fun verbose(message: String, vararg tags: LogCategory) = Timber.v(line(message, tags))
        override fun debug(message: String, vararg tags: LogCategory) = Timber.d(line(message, tags))
        override fun info(message: String, vararg tags: LogCategory) = Timber.i(line(message, tags))
        override fun warning(message: String, vararg tags: LogCategory) = Timber.w(line(message, tags))
        override fun error(message: String, vararg tags: LogCategory) = Timber.e(line(message, tags))
        override fun info(error: Throwable, vararg tags: LogCategory) = Timber.i(error, AppLogger.formatTags(tags))
        override fun warning(error: Throwable, vararg tags: LogCategory) = Timber.w(error, AppLogger.formatTags(tags))
        override fun error(error: Throwable, vararg tags: LogCategory) = Timber.e(error, AppLogger.formatTags(tags))
        override fun warning(error: Throwable, message: String, vararg tags: LogCategory) =
            Timber.w(error, line(message, tags))
        override fun error(error: Throwable, message: String, vararg tags: LogCategory) =
            Timber.e(error, line(message, tags))
        override fun setContext(context: Map<LogContextKey, String>) = Unit
    }
}
