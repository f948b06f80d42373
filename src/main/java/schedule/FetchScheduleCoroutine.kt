/*
 * Runs one remote schedule fetch for a fixed set of query arguments and reports it to a flow
 * collector as Loading, then Data.
 */
package schedule

import app.domain.Schedule
import app.schedule.state.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate

internal class FetchScheduleCoroutine(
    private val repository: RemoteScheduleRepository,
    private val clubId: String,
    private val forceRefresh: Boolean,
    private val date: LocalDate,
    private val filterId: String?,
    private val venueId: String?
) {
    suspend fun invokeSuspend(collector: FlowCollector<Result<Schedule>>) {
        collector.emit(Result.Loading)
        
        val schedule = repository.scheduleApi.getScheduledClasses(
            clubId,
            forceRefresh,
            date,
            filterId,
            venueId
        )
        
        // Filters are stored before Data is emitted, so a failing fetch or save ends the flow
        // after Loading with no Data.
        repository.local.saveFilters(schedule.filters)
        
        collector.emit(Result.Data(schedule))
    }
}
