package app.schedule.repo

import app.domain.Schedule
import app.domain.ScheduleFilter
import app.schedule.state.Result
import calendar.SelectableDay
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

/**
 * The class schedule and the choices it is fetched with: the selected day, the category filter,
 * "available only" and the search query. Each change of a choice fetches the schedule again.
 */
interface ScheduleDataSource {
    fun observeSchedule(): Flow<Result<Schedule>>
    fun observeScheduleDays(): Flow<List<SelectableDay>>
    fun observeFilters(): Flow<List<ScheduleFilter>>
    fun observeAvailableOnly(): Flow<Boolean>
    suspend fun setSelectedDate(date: LocalDate)
    /** A null id clears the filters: the category and available only. */
    suspend fun setFilter(filterId: String?)
    suspend fun setAvailableOnly(availableOnly: Boolean)
    /** A null query shows the whole schedule. */
    suspend fun setSearchQuery(query: String?)
}
