package app.lessons

import androidx.compose.runtime.Immutable

/**
 * Marked immutable so Compose can skip recomposition for equal arguments.
 */
@Immutable
data class AlternativesArgs(
    // The currently booked lesson id
    val currentLessonId: String,
    // The activity id for which the alternatives are to be fetched
    val activityId: String,
    // The venue id for which the alternatives are to be fetched
    val venueId: String,
)
