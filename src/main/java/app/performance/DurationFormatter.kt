/*
 * Formats a minute count as localized hours and minutes text through the string provider.
 */
package app.performance

class DurationFormatter(
    private val strings: StringProvider,
) {
    fun formatDuration(minutes: Int): String {
        val hours = minutes / 60
        val remainingMinutes = minutes % 60
        val remainingMinutesText = strings.getMinutes(remainingMinutes)
        val hoursText = strings.getHours(hours)
        // Example: 125 gives the hours text for 2 and the minutes text for 5, joined by a space;
        // 45 gives only minutes, 120 only hours, and 0 the minutes text for 0.
        return when {
            hours == 0 -> remainingMinutesText
            remainingMinutes == 0 -> hoursText
            else -> "$hoursText $remainingMinutesText"
        }
    }
}
