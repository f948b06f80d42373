package app.logging

import android.util.Log
import V2.k
import X2.f_2
import b3.y_2
import logapi.Logger2
import logapi.Logger3
import logbuffer.LogHistory
import logmodel.LogCategory
import logmodel.LogContextKey
import logmodel.LogPriority
import nl.sportcity.shared.domain.generic.error.ConnectivityError
import settings.AppEnvironment
import settings.LogSettings

class AppLogger(
    val reporter: f_2,
    val logFilter: LogSettings
) : Logger3 {

    companion object {
        /**
         * Stack frames from these classes are skipped when finding the caller. A new logging
         * wrapper must be added here, or every line will name the wrapper instead.
         */
        val ignoredClassNames: Set<String> = setOf(
            en.a_2::class.java.name,
            en.a_2.b_2::class.java.name,
            en.a_2.c_2::class.java.name,
            en.a_2.a_3::class.java.name,
            Logger2::class.java.name,
            Logger3::class.java.name,
            AppLogger::class.java.name
        )

        /**
         * Builds the history and reporter line, for example "HomeViewModel | E: failed |
         * [Network][Auth]". The caller prefix is left out when no caller is found.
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

        @Suppress("UNCHECKED_CAST")
        fun formatTags(tags: Array<out LogCategory>): String {
            // Tags are joined with no separator, so two tags read "[Network][Auth]".
            return tags.joinToString("", transform = TagFormatter(0) as (LogCategory) -> CharSequence)
        }

        /**
         * Used for the platform log call. It has no caller or priority, because those are passed
         * separately; for example, "[Network] failed".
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
         * For the frame "com.x.HomeViewModel$load$1" this returns "HomeViewModel". It returns null
         * when every frame belongs to an ignored class.
         */
        fun callerClassName(): String? {
            val className = Throwable().stackTrace
                .firstOrNull { it.className !in ignoredClassNames }
                ?.className

            return className?.substringAfterLast('.')?.substringBefore('$')
        }
    }

    /**
     * Maps each priority to the matching android.util.Log level constant.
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
        logError(LogPriority.Info, error, "ExtraSubscription promo is not valid", *tags)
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
     * Keys are converted to their keyName. If two keys share a keyName, the later entry overwrites
     * the earlier one.
     */
    override fun setContext(context: p7.c_2<LogContextKey, String>) {
        val userExtras2 = HashMap<String, String>()
        context.entries.forEach { (key, value) ->
            val convertedKey =  key.keyName
            userExtras2[convertedKey] = value
        }
        val core = reporter.a
        core.o.a.a(k(1, core, userExtras2))
    }

    fun logMessage(
        priority: LogPriority,
        message: String,
        vararg tags: LogCategory
    ) {
        callerClassName()?.let { en.a_2.a.j(it) }
        en.a_2.a.f(PriorityMapper.toPriority(priority), formatMessageWithTags(message, tags))
        LogHistory.append(formatMessage(priority, message, tags))

        // Errors go to the reporter as a RuntimeException carrying the formatted line; reported
        // lower priorities go as plain text.
        if (shouldReport(priority)) {
            when (priority) {
                LogPriority.Error -> reporter.a(RuntimeException(formatMessage(priority, message, tags)))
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

        // Connectivity errors are dropped entirely: nothing reaches the platform log, the history
        // or the reporter.
        if (error is ConnectivityError) {
            return
        }

        callerClassName()?.let {
            en.a_2.a.j(it)
        }

        en.a_2.a.g(PriorityMapper.toPriority(priority), error, formatMessageWithTags(message, tags))
        LogHistory.append(formatMessage(priority, message, tags))

        if (shouldReport(priority)) {
            when (priority) {
                // The text line is queued before the throwable is passed on.
                LogPriority.Error -> {
                    logToReporter(formatMessage(priority, message, tags))
                    reporter.a(error)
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
            en.a_2.a.j(it)
        }

        // Only the tags are sent as text, which gives an empty string when there are no tags.
        en.a_2.a.g(PriorityMapper.toPriority(priority), error, formatTags(tags))

        // Falls back to the class name when the throwable has no message. The result is null only
        // when the class has no simple name; then nothing goes to the history and no text goes to
        // the reporter.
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
                    reporter.a(error)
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
     * Info, Warning and Error are always reported. Verbose, Debug and Assert are reported only in
     * the environments listed in loggableEnvironments.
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

    // Queues the line on the reporter's worker with the time elapsed since its start.
    private fun logToReporter(text: String) {
        val core = reporter.a
        val timestamp = System.currentTimeMillis() - core.d
        core.o.a.a(y_2(core, timestamp, text))
    }
}
