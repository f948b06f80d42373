package app.lesson.previous

import lesson2.PreviousLesson
import kotlinx.coroutines.flow.Flow

/**
 * Local store of the previous lessons that can be observed and saved.
 */
interface PreviousLessonDataSource {
    fun observeLessons(): Flow<List<PreviousLesson>>

    suspend fun saveLessons(lessons: List<PreviousLesson>)
}
