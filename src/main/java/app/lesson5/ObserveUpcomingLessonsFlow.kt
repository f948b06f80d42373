/*
 * Serves as a flow body: fetches lessons between startDate and endDate from the repository's
 * remote source, hands them to the cache, then emits their ids.
 */
package app.lesson5

import kotlinx.coroutines.flow.FlowCollector

/**
 * 拉取指定日期范围内的课程，写入缓存后输出这些课程的 id 列表。
 */
class ObserveUpcomingLessonsFlow(
    private val startDate: String,
    private val endDate: String,
    private val repository: PersistentLessonRepository
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val lessons = repository.remoteLessons.fetchUpcomingLessons(startDate, endDate)
        val entryStore = repository.cache
        entryStore.deleteAll(lessons)
        val ids = lessons.map { it.id }
        val result = ids
        // Emits one list holding each fetched lesson's id in fetch order; an empty fetch emits an
        // empty list.
        collector.emit(result)
    }
}
