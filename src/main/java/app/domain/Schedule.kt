/*
 * Combines schedule filters and lessons with a nullable no-results message and banner.
 */
package app.domain

import app.lesson2.Lesson

data class Schedule(
    val filters: List<ScheduleFilter>,
    val lessons: List<Lesson>,
    val noResultsMessage: String?,
    val banner: Banner?
)
