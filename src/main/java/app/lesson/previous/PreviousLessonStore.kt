package app.lesson.previous

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import lesson2.PreviousLesson

/**
 * The previous lessons last fetched, kept while the app runs; nothing is emitted before the first
 * save.
 */
class PreviousLessonStore : PreviousLessonDataSource {
    private val lessons = MutableStateFlow<List<PreviousLesson>?>(null)

    override fun observeLessons(): Flow<List<PreviousLesson>> = lessons.filterNotNull()

    override suspend fun saveLessons(lessons: List<PreviousLesson>) {
        this.lessons.value = lessons
    }
}
