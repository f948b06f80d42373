/*
 * Follows the store's entries for a schedule's lesson ids and emits the schedule with its lessons
 * replaced by each new list.
 */
package schedule

import app.domain.Schedule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

internal class ScheduleFlowReference(
    private val receiver: RemoteScheduleRepository
) {
    operator fun invoke(schedule: Schedule): Flow<Schedule> {
        val withDataStore = ObserveScheduleWithDataStoreCoroutine(schedule)
        return receiver.venueStore.observeByIds(schedule.lessons.map { it.id })
            .mapLatest { withDataStore.invokeSuspend(it) }
    }
}
