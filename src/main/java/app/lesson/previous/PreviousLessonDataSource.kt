package app.lesson.previous

import kotlinx.coroutines.flow.Flow

/**
 * Local store of previous lesson session ids that can be observed and saved.
 */
interface PreviousLessonDataSource {
    fun observeLessons(): Flow<List<String>>

    suspend fun saveLessons(sessionIds: List<String>)
}
