/*
 * Bundles a string resolver, date formatter and clock; it has no behaviour of its own.
 */
package app.performance.history

import kotlinx.datetime.Clock as a_2
import app.date.formatting.DateLabelFormatter

class LessonTypeMapper(
        val strings: StringResolver,
        val dateFormatter: DateLabelFormatter,
        val timeSource: a_2
)
