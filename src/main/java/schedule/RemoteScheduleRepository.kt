/*
 * Serves schedule settings and streams, routing setters into the local source. observeSchedule
 * combines five inputs into fetch arguments, runs response handling on each fetched schedule, then
 * follows the store's entries for its lesson ids. Its date comes from observeScheduleDays, which
 * reapplies the stored selection to each day list.
 */
package schedule

import app.domain.Schedule
import app.domain.ScheduleFilter
import app.lesson5.EntryStore
import app.schedule.repo.ScheduleDataSource
import app.schedule.state.Result
import app.schedule.state.flatMapLatestResult
import search.SearchApi
import calendar.SelectableDay
import pelnetia.PelneTiaDeps
import app.venue2.FavoriteVenuesDeps
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.LocalDate

internal class RemoteScheduleRepository(
    val scheduleApi: SearchApi,
    val venueStore: EntryStore,
    val prefs: FavoriteVenuesDeps,
    val filters: PelneTiaDeps,
    val local: ScheduleLocalSource
) : ScheduleDataSource {

    /**
     * Runs once per fetched schedule, before its lessons are observed in venueStore.
     */
    suspend fun handleScheduleResponse(
        schedule: Schedule,
    ) = HandleScheduleResponseContinuation(this).invokeSuspend(schedule)

    /**
     * Same loading flow that observeSchedule passes as forceRefresh.
     */
    override fun observeAvailableOnly(): Flow<Boolean> {
        return local.observeIsLoading()
    }

    /**
     * The query is stored as the selected filter.
     */
    override suspend fun setSearchQuery(query: String?) {
        local.saveSelectedFilter(query)
    }

    override fun observeScheduleDays(): Flow<List<SelectableDay>> {
        // transformLatest cancels the previous mirror of stored days whenever a new list arrives.
        return filters.observePelneTia()
            .transformLatest<List<SelectableDay>, List<SelectableDay>> { days ->
                ObserveScheduleDaysFlatMap(this@RemoteScheduleRepository).invokeSuspend(this, days)
            }
            .filterNotNull()
    }

    override suspend fun setSelectedDate(
        date: LocalDate,
    ) {
        local.saveSelectedDate(date)
    }

    override fun observeSchedule(): Flow<Result<Schedule>> {
        // Each favourite id list becomes one comma-joined string, which reaches the fetch as
        // clubId.
        val favoriteVenueIdsFlow = prefs.observeFavoriteVenueIds()
            .mapLatest { ObserveFavVenueIdsCoroutine.invokeSuspend(it) }
        val selectedFilterIdFlow = local.observeSelectedFilter()
            .mapLatest { ObserveSelectedFilterIdCoroutine.invokeSuspend(it) }
        // A day list with no selected day throws here and ends the stream.
        val selectedDayFlow = observeScheduleDays()
            .mapLatest { ObserveSelectedDayCoroutine.invokeSuspend(it) }
        val fetchSchedule = FetchScheduleReference(this)
        val observeSchedule = ObserveScheduleCoroutine(this)
        // combine waits until all five inputs have emitted; the loading flag goes in as
        // forceRefresh.
        val observeScheduleWithDataStore = ScheduleFlowReference(this)

        // Every change of the inputs starts a new fetch; the fetch flows are collected one after another
        return combine(
            favoriteVenueIdsFlow,
            selectedFilterIdFlow,
            local.observeIsLoading(),
            local.observeVenueId(),
            selectedDayFlow
        ) { clubId, filterId, forceRefresh, venueId, date ->
            fetchSchedule(clubId, filterId, forceRefresh, venueId, date)
        }
            .flattenConcat()
            .flatMapLatestResult { observeSchedule.invokeSuspend(it) }
            .flatMapLatestResult { observeScheduleWithDataStore(it) }
    }

    override suspend fun setFilter(
        filterId: String?,
    ) {
        local.setSelectedFilterId(filterId)
        // A null id clears the filters: available only goes off with the category.
        if (filterId == null) local.setFavoritesOnly(false)
    }

    override suspend fun setAvailableOnly(
        availableOnly: Boolean,
    ) {
        // Shares the flag that setFilter clears on a null id.
        local.setFavoritesOnly(availableOnly)
    }

    /**
     * Returns the same flow that observeSchedule reads the selected filter id from.
     */
    override fun observeFilters(): Flow<List<ScheduleFilter>> {
        return local.observeSelectedFilter()
    }
}
