/*
 * A suspending no-argument action that delegates once to the repository's popular-lessons cache
 * update.
 */
package app.lesson5

/**
 * 调用 [PersistentLessonRepository.updatePopularLessonsCache]。
 */
class UpdatePopularLessonsCacheContinuation(
    private val repository: PersistentLessonRepository
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        repository.updatePopularLessonsCache()
    }
}
