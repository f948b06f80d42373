package app.lesson.previous

import V7.Z_2

/**
 * Local store of previous lesson session ids that can be observed and saved.
 */
interface PreviousLessonDataSource {
    fun observeLessons(): Z_2

    suspend fun saveLessons(sessionIds: List<String>)
}
