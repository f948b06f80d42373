/*
 * Formatting source for counts, ranges, instants and labels, plus a title and subtitle;
 * LessonTypeMapper holds one as strings.
 */
package app.performance.history

import kotlinx.datetime.Instant as i

interface StringResolver {
    fun formatCount(count: Int): String
    fun formatRange(start: String, end: String): String
    fun formatDate(date: i): String
    fun formatLabel(label: String): String

    val title: String
    val subtitle: String
}
