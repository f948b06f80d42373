/*
 * Removes the schedule's lessons from the repository's venue store and hands the same schedule
 * back unchanged.
 */
package schedule

import app.domain.Schedule

internal class HandleScheduleResponseContinuation(
    private val repository: RemoteScheduleRepository
) {
    suspend fun invokeSuspend(schedule: Schedule): Schedule {
        repository.venueStore.deleteAll(schedule.lessons)
        return schedule
    }
}
