/*
 * A suspending no-argument action that triggers the repository's alternative-lesson fetch and
 * returns nothing.
 */
package app.lesson5

/**
 * 调用 [PersistentLessonRepository.fetchAlternativeLessons]，两个参数均为 null。
 */
class RefreshAlternativeLessonsContinuation(
    private val repository: PersistentLessonRepository
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        repository.fetchAlternativeLessons(null, null)
    }
}
