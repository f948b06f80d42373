/*
 * Runs the repository's response handling on a fetched schedule, then wraps the result as a
 * one-value flow.
 */
package schedule

import app.domain.Schedule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class ObserveScheduleCoroutine(private val repository: RemoteScheduleRepository) {
    suspend fun invokeSuspend(schedule: Schedule): Flow<Schedule> {
        return flowOf(repository.handleScheduleResponse(schedule))
    }
}
