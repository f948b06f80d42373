/*
 * For each id collection, opens the store's observeByIds flow and pipes every emission into the
 * given collector.
 */
package app.lesson5

import kotlinx.coroutines.flow.FlowCollector

/**
 * observeUpcomingLessons 中 flatMapLatest 的变换：按 id 集合观察缓存并转发到下游。
 */
class ObserveUpcomingLessonsFlatMap(
    private val store: EntryStore
) : suspend (FlowCollector<Any?>, Collection<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, ids: Collection<Any?>) {
        val flow = store.observeByIds(ids)
        // Suspends until the store's flow completes or the calling coroutine is cancelled.
        flow.collect(collector)
    }
}
