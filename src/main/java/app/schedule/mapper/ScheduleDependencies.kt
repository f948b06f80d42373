package app.schedule.mapper

import app.date.formatting.DateLabelFormatter
import app.schedule3.LessonLabels
import kotlinx.datetime.Clock

/**
 * Holder for the labels, date formatter and clock used together.
 */
class ScheduleDependencies(
    val labels: LessonLabels,
    val dateLabelFormatter: DateLabelFormatter,
    val clock: Clock
)
