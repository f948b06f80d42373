/*
 * Supplies history-screen text from Android string resources and injected formatters. Title and
 * subtitle are getters, so each access reads the resource again. The label and range methods fill
 * resource placeholders with their arguments. Counts go to DurationFormatter with false as the
 * second argument.
 */
package history2

import android.content.Context
import app.date.formatting.DateLabelFormatter
import app.timer.DurationFormatter
import app.performance.history.StringResolver
import kotlinx.datetime.Instant as Instant2
import app.ui.text.UiText
import app.ui.util.getFormattedString
import app.zone2.AmsterdamTimeZone
import java.time.format.DateTimeFormatter
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import nl.syrirel.app.R.string

class HistoryStringProvider(
    private val context: Context,
    private val durationFormatter: DurationFormatter,
    private val dateHelper: DateLabelFormatter
) : StringResolver {

    override fun formatCount(count: Int): String =
        durationFormatter.format(count, false)

    override val title: String get() = context.getString(string.history)
    override val subtitle: String get() = context.getString(string.empty_history_placeholder)
    override fun formatLabel(venueName: String): String =
        context.getFormattedString(string.empty_venue_label, venueName)

    override fun formatRange(name: String, instructor: String): String =
        context.getString(string.instructor_venue_name, name, instructor)

    /**
     * Converts the instant to local date-time in the zone from AmsterdamTimeZone first, so the
     * month shown follows that zone rather than UTC.
     */
    override fun formatDate(dateTime: Instant2): String {
        val date2 = dateTime.toLocalDateTime(AmsterdamTimeZone.amsterdamZone)
        // Full month name and four-digit year in the default locale, e.g. "March 2024"; the result
        // is wrapped in UiText.GreetingState and its text returned.
        val pattern = DateTimeFormatter.ofPattern("MMMM yyyy")
        val date = date2.toJavaLocalDateTime().format(pattern)
        return UiText.GreetingState(date).text
    }
}
