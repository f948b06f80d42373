/*
 * Keeps dayState updated with schedule days from the attendance source, each emission mapped by
 * the time provider.
 */
package app.schedule3

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest

internal suspend fun ScheduleViewModel.observeScheduleDays() {
    // mapLatest cancels a mapping still running when the source emits again, so stale days are not
    // published.
    attendanceRepository.source.observeScheduleDays()
        .mapLatest(timeProvider::mapScheduleDays)
        .collectLatest { scheduleDays ->
            dayState.value = scheduleDays
        }
}
