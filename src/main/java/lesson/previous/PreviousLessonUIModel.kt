/*
 * Display data for one previous lesson; imageUrl may be null.
 */
package lesson.previous

import app.ui.text.UiText

data class PreviousLessonUIModel(
    val id: String,
    val title: String,
    val venue: VenueUIModel,
    val upcomingLessonAmount: UiText,
    val imageUrl: String?,
    val isBookingOngoing: Boolean = false
)
