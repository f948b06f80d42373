/*
 * Implements the logger interface by sending each call to Timber, LogHistory and Crashlytics. The
 * message, throwable and throwable-with-message methods go through logMessage, logThrowable and
 * logError. Each of these tags Timber with the calling class, found by walking the stack, then
 * formats the line and asks shouldReport whether Crashlytics gets it. Error priority records an
 * exception report, while lower reported priorities only add a breadcrumb through logToReporter.
 * Connectivity errors are dropped before reaching any sink, and setContext pushes key/value pairs
 * as Crashlytics custom keys.
 */
package app.logging

import android.util.Log
import app.config.AppEnvironment
import app.config.LogSettings
import app.error.ConnectivityError
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logapi.Logger3
import logbuffer.LogHistory
import logmodel.LogCategory
import logmodel.LogContextKey
import logmodel.LogPriority
import timber.log.Timber

class AppLogger(
    val reporter: FirebaseCrashlytics,
    val logFilter: LogSettings
) : Logger3 {

    companion object {
        /**
         * Stack frames from these classes are skipped when finding the caller, so Timber and the
         * logging layer never show up as the source.
         */
        val ignoredClassNames: Set<String> = setOf(
            Timber::class.java.name,
            Timber.Forest::class.java.name,
            Timber.Tree::class.java.name,
            Timber.DebugTree::class.java.name,
            Logger::class.java.name,
            Logger3::class.java.name,
            AppLogger::class.java.name,
            AppLogger.Companion::class.java.name
        )

        /**
         * Builds the line kept in history and sent to Crashlytics. For example, caller
         * HomeViewModel, Warning, "Timeout" and one tag with friendly text Net give "HomeViewModel
         * | W: Timeout | [Net]". The source part and the tag part are each left out when absent.
         */
        fun formatMessage(
            priority: LogPriority,
            message: String,
            tags: Array<out LogCategory>
        ): String {
            return buildString {
                val source: String? = callerClassName()

                if (source != null) append("$source | ")

                append(when (priority) {
                    LogPriority.Verbose -> "V: "
                    LogPriority.Debug -> "D: "
                    LogPriority.Info -> "I: "
                    LogPriority.Warning -> "W: "
                    LogPriority.Error -> "E: "
                    LogPriority.Assert -> "A: "
                })

                append(message)

                if (tags.isNotEmpty()) {
                    append(" | ")
                    append(formatTags(tags))
                }
            }
        }

        /**
         * Function types are erased at runtime, so this cast passes. With kind 0 each tag becomes
         * a bracketed String, the tags are joined with no separator, and an empty array gives an
         * empty string.
         */
        @Suppress("UNCHECKED_CAST")
        fun formatTags(tags: Array<out LogCategory>): String {
            return tags.joinToString("", transform = TagFormatter(0) as (LogCategory) -> CharSequence)
        }

        /**
         * This is the Timber form of the line: tags first, then the message, e.g. "[Net] Timeout".
         * The caller goes into the Timber tag instead.
         */
        fun formatMessageWithTags(
            message: String,
            tags: Array<out LogCategory>
        ): String {
            return buildString {
                if (tags.isNotEmpty()) {
                    append(formatTags(tags))
                    append(' ')
                }
                append(message)
            }
        }


        /**
         * A fresh Throwable captures the current stack, and its first frame outside
         * ignoredClassNames is taken as the caller. The package and any nested or lambda suffix
         * are cut, so app.home.HomeViewModel$load$1 becomes HomeViewModel. Returns null if no
         * frame qualifies.
         */
        fun callerClassName(): String? {
            val className = Throwable().stackTrace
                .firstOrNull { it.className !in ignoredClassNames }
                ?.className

            return className?.substringAfterLast('.')?.substringBefore('$')
        }
    }

    /**
     * Translates app priorities to android.util.Log levels, the integer form Timber.log expects.
     */
    object PriorityMapper {
        fun toPriority(priority: LogPriority): Int {
            return when (priority) {
                LogPriority.Verbose -> Log.VERBOSE
                LogPriority.Debug -> Log.DEBUG
                LogPriority.Info -> Log.INFO
                LogPriority.Warning -> Log.WARN
                LogPriority.Error -> Log.ERROR
                LogPriority.Assert -> Log.ASSERT
            }
        }
    }

    // PUBLIC

    override fun verbose(message: String, vararg tags: LogCategory) {
        logMessage(LogPriority.Verbose, message, *tags)
    }

    override fun debug(message: String, vararg tags: LogCategory) {
        logMessage(LogPriority.Debug, message, *tags)
    }

    override fun info(message: String, vararg tags: LogCategory) {
        logMessage(LogPriority.Info, message, *tags)
    }

    override fun warning(message: String, vararg tags: LogCategory) {
        logMessage(LogPriority.Warning, message, *tags)
    }

    override fun error(message: String, vararg tags: LogCategory) {
        logMessage(LogPriority.Error, message, *tags)
    }

    override fun info(error: Throwable, vararg tags: LogCategory) {
        logThrowable(LogPriority.Info, error, *tags)
    }

    override fun warning(error: Throwable, vararg tags: LogCategory) {
        logThrowable(LogPriority.Warning, error, *tags)
    }

    override fun error(error: Throwable, vararg tags: LogCategory) {
        logThrowable(LogPriority.Error, error, *tags)
    }

    override fun warning(error: Throwable, message: String, vararg tags: LogCategory) {
        logError(LogPriority.Warning, error, message, *tags)
    }

    override fun error(error: Throwable, message: String, vararg tags: LogCategory) {
        logError(LogPriority.Error, error, message, *tags)
    }

    /**
     * Keys are first converted to their keyName strings. If two keys share a keyName, only the
     * value met later in the map's iteration survives.
     */
    override fun setContext(context: Map<LogContextKey, String>) {
        val userExtras2 = HashMap<String, String>()
        context.entries.forEach { (key, value) ->
            val convertedKey =  key.keyName
            userExtras2[convertedKey] = value
        }
        userExtras2.forEach { (key, value) -> reporter.setCustomKey(key, value) }
    }

    fun logMessage(
        priority: LogPriority,
        message: String,
        vararg tags: LogCategory
    ) {
        // Timber.tag applies only to the next Timber call on this thread, so it must stay directly
        // before Timber.log.
        callerClassName()?.let { Timber.tag(it) }
        Timber.log(PriorityMapper.toPriority(priority), formatMessageWithTags(message, tags))
        LogHistory.append(formatMessage(priority, message, tags))

        if (shouldReport(priority)) {
            when (priority) {
                // There is no Throwable here, so a RuntimeException carrying the formatted line is
                // recorded, with its stack trace taken at this point.
                LogPriority.Error -> reporter.recordException(RuntimeException(formatMessage(priority, message, tags)))
                else -> logToReporter(formatMessage(priority, message, tags))
            }
        }
    }

    fun logError(
        priority: LogPriority,
        error: Throwable,
        message: String,
        vararg tags: LogCategory
    ) {

        // Connectivity errors return here, so they reach neither Timber, the history nor
        // Crashlytics.
        if (error is ConnectivityError) {
            return
        }

        callerClassName()?.let {
            Timber.tag(it)
        }

        Timber.log(PriorityMapper.toPriority(priority), error, formatMessageWithTags(message, tags))
        LogHistory.append(formatMessage(priority, message, tags))

        if (shouldReport(priority)) {
            when (priority) {
                LogPriority.Error -> {
                    // The breadcrumb is logged before recordException so that it is attached to
                    // this very report.
                    logToReporter(formatMessage(priority, message, tags))
                    reporter.recordException(error)
                }

                else -> {
                    logToReporter(formatMessage(priority, message, tags))
                }
            }
        }
    }

    fun logThrowable(
        priority: LogPriority,
        error: Throwable,
        vararg tags: LogCategory
    ) {
        if (error is ConnectivityError) {
            return
        }

        callerClassName()?.let {
            Timber.tag(it)
        }

        // The Timber message here holds only the tags, and is empty when there are none, because
        // the throwable carries its own text.
        Timber.log(PriorityMapper.toPriority(priority), error, formatTags(tags))

        // Falls back to the class's simple name when the throwable has no message. For an
        // anonymous class both are null, and then only Timber and the exception report receive it.
        val message: String? = error.message ?: error::class.simpleName

        if (message != null) {
            LogHistory.append(formatMessage(priority, message, tags))
        }

        if (shouldReport(priority)) {
            when (priority) {
                LogPriority.Error -> {
                    if (message != null) {
                        logToReporter(formatMessage(priority, message, tags))
                    }
                    reporter.recordException(error)
                }

                else -> {
                    if (message != null) {
                        logToReporter(formatMessage(priority, message, tags))
                    }
                }
            }
        }
    }

    /**
     * Info, Warning and Error always go to Crashlytics. Verbose, Debug and Assert go only when the
     * configured environment is in AppEnvironment.loggableEnvironments; Timber and the history get
     * every priority.
     */
    fun shouldReport(priority: LogPriority): Boolean {
        return when (priority) {
            LogPriority.Verbose -> logFilter.environment in AppEnvironment.loggableEnvironments
            LogPriority.Debug -> logFilter.environment in AppEnvironment.loggableEnvironments
            LogPriority.Info -> true
            LogPriority.Warning -> true
            LogPriority.Error -> true
            LogPriority.Assert -> logFilter.environment in AppEnvironment.loggableEnvironments
        }
    }

    // Adds the line to the log that the reporter sends with its next crash report.
    private fun logToReporter(text: String) {
        reporter.log(text)
    }
}
