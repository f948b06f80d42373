/*
 * Each call looks up a fixed string resource through the held Context when it is made, so the
 * texts follow that context's current configuration. The methods that take values pass them on as
 * format arguments of their resource.
 */
package app.performance.resources

import android.content.Context
import app.performance.StringProvider
import nl.syrirel.app.R.string

/** The performance page's texts, read from the app's string resources. */
class PerformanceStringProvider(private val context: Context) : StringProvider {
    override fun getSave(): String = context.getString(string.performance_save)
    override fun getClose(): String = context.getString(string.performance_close)
    override fun getNone(): String = context.getString(string.performance_none)
    override fun getToday(): String = context.getString(string.performance_today)
    /**
     * The hour count is the only format argument of performance_hours.
     */
    override fun getHours(hours: Int): String = context.getString(string.performance_hours, hours)
    override fun getRetry(): String = context.getString(string.performance_retry)
    override fun getLoading(): String = context.getString(string.performance_loading)
    override fun getTitle(): String = context.getString(string.performance_title)
    override fun getSubtitle(): String = context.getString(string.performance_subtitle)
    override fun getEmptyState(): String = context.getString(string.performance_empty)
    /**
     * Unlike the other keys, the error text comes from the resource named
     * performance_load_performance_error.
     */
    override fun getError(): String = context.getString(string.performance_load_performance_error)
    override fun getTrainedLabel(): String = context.getString(string.performance_trained)
    /**
     * Both getDuration and getMinutes pass their single Int as the only format argument. Only the
     * resource differs between them.
     */
    override fun getDuration(duration: Int): String = context.getString(string.performance_duration, duration)
    override fun getMinutes(minutes: Int): String = context.getString(string.performance_minutes, minutes)
    /**
     * The two strings fill the week label's format arguments in the order given: first, then
     * second.
     */
    override fun formatPair(first: String, second: String): String =
        context.getString(string.performance_week_label, first, second)
}
