package app.performance.resources

import android.content.Context
import app.performance.goal.GoalStrings
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import nl.syrirel.app.R.string

/** The weekly goal's texts, read from the app's string resources. */
class GoalStringProvider(private val context: Context) : GoalStrings {
    override fun title(): String = context.getString(string.goal_title)
    override fun subtitle(): String = context.getString(string.goal_subtitle)
    override fun weekLabel(timeStamp: Int): String = context.getString(string.goal_week_label, timeStamp)
    override fun emptyMessage(): String = context.getString(string.goal_empty)
    override fun rangeLabel(start: Int, end: Int): String = context.getString(string.goal_range, start, end)
    override fun retryMessage(): String = context.getString(string.goal_retry)

    /** [dayOfWeek] counts from 1 (Monday) to 7 (Sunday); the short name follows the device locale. */
    override fun dayLabel(dayOfWeek: Int): String =
        DayOfWeek.of(dayOfWeek).getDisplayName(TextStyle.SHORT, Locale.getDefault())
}
