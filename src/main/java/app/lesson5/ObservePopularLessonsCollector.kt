/*
 * Handles each incoming lesson id, remembering it in the repository and refreshing only when it
 * changes.
 */
package app.lesson5

/**
 * observePopularLessons 中对每个课程 id 的处理：id 与上一次不同时刷新。
 */
class ObservePopularLessonsCollector(
    private val repository: PersistentLessonRepository
) : suspend (String) -> Unit {
    override suspend fun invoke(value: String) {
        val newId = value
        // getAndSet stores the new id and returns the old one atomically; the sequence a, a, b
        // refreshes at b, not on the repeated a.
        val lastId = repository.currentLessonId.getAndSet(newId)
        if (newId != lastId) {
            repository.refresh()
        }
    }
}
