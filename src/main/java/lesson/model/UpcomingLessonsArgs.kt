/*
 * Arguments for upcoming lessons; every field is nullable and may be absent.
 */
package lesson.model

data class UpcomingLessonsArgs(
    val lessonTypeId: String?,
    val venueId: String?,
    val lessonTypeTitle: String?,
    val venueName: String?,
)
