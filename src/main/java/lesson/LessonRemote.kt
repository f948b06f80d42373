package lesson

import app.lesson2.Lesson
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

/**
 * Lessons of the member: the stored copies, kept fresh from the backend, and the booking calls.
 */
interface LessonRemote {

    /** The stored lesson with this id, or null while it is not stored. */
    fun observeLessons(id: String): Flow<Lesson?>

    /** Alternatives for a lesson, fetched once and then followed in the store. */
    fun observeLessonsFor(lessonId: String, venueId: String): Flow<List<Lesson>>

    /** Stored alternatives of an activity at a venue, refreshed from the backend on collection. */
    fun observeAlternativeLessons(activityId: String, venueId: String): Flow<List<Lesson>>

    /** Stored upcoming lessons of a class type at a venue, refreshed from the backend on collection. */
    fun observeUpcomingLessons(venueId: String, scheduledClassType: String): Flow<List<Lesson>>

    /** Popular lessons of the member's club; a club change refreshes them. */
    fun observePopularLessons(): Flow<List<Lesson>>

    /** The member's booked lessons, refreshed from the backend on collection. */
    fun observeBookedLessons(): Flow<List<Lesson>>

    /** Drops the stored lessons that ended before [before]. */
    suspend fun fetchLessons(before: Instant)
    suspend fun refresh()
    suspend fun refreshBookedLessons(flowClickConsume: Boolean)

    /** Moves the booking of [lessonId] to [newLessonId]. */
    suspend fun updateLesson(lessonId: String, newLessonId: String)

    /** BookLesson forwards its participant ids (children's ages, null for none) here unchanged. */
    suspend fun bookLesson(lessonId: String, participantIds: List<Int>?)
    suspend fun cancelLesson(lessonId: String)
}
