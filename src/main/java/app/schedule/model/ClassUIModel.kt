/*
 * Immutable display data for one class row: the source lesson, preformatted title, times and
 * check-in window, booking status, and flags for availability highlighting, extra info, spot count
 * and the booked background, which defaults to shown.
 */
package app.schedule.model

import androidx.compose.runtime.Immutable
import app.lesson2.Lesson
import app.ui.model2.BookingStatus

@Immutable
data class ClassUIModel(
    val lesson: Lesson,
    val id: String,
    val title: String,
    val subTitle: String,
    val availability: String?,
    val shouldHighlightAvailability: Boolean,
    val typeIconUrl: String?,
    val typeBiggerIconUrl: String?,
    val startTime: String,
    val endTime: String,
    val checkInStartTime: String?,
    val checkInEndTime: String?,
    val status: BookingStatus,
    val showBookedBackground: Boolean = true,
    val showExtraInfo: Boolean,
    val showAvailableSpots: Boolean
)
