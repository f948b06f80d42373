/*
 * Declares the local state the repository reads and writes: venue, filter, loading and day
 * streams, plus setters for selection, filters and days.
 */
package schedule

import app.domain.ScheduleFilter
import calendar.SelectableDay
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

internal interface ScheduleLocalSource {
    fun observeVenueId(): Flow<String?>
    fun observeSelectedFilter(): Flow<List<ScheduleFilter>>
    fun observeIsLoading(): Flow<Boolean>
    fun observeScheduleDays(): Flow<List<SelectableDay>>
    suspend fun saveSelectedDate(date: LocalDate)
    suspend fun saveScheduleDays(items: List<SelectableDay>)
    suspend fun saveSelectedFilter(filterId: String?)
    suspend fun saveFilters(filters: List<ScheduleFilter>)
    /**
     * Null means no stored selection, so ObserveScheduleDaysFlatMap keeps the new day list
     * unchanged.
     */
    suspend fun getSelectedDay(): SelectableDay?
    suspend fun setSelectedFilterId(filterId: String?)
    suspend fun setFavoritesOnly(isFavoriteVenues: Boolean)
}
