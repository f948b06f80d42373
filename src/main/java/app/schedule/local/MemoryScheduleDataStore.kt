/*
 * Keeps schedule screen state in four stores made by the given FlowHolder: a filter list, a
 * boolean, a nullable string and a list of selectable days. Each setter writes one store and each
 * observer reads that same store, turning a missing value into a default or, for days, skipping
 * it. Selection changes rewrite a whole stored list through ScheduleLambda or ScheduleMapper
 * rather than storing the chosen id or date on its own. They therefore take effect only after
 * saveFilters or saveScheduleDays has stored a list.
 */
package app.schedule.local

import app.domain.ScheduleFilter
import app.flow.FlowHolder
import calendar.SelectableDay
import kotlinx.datetime.LocalDate as CalendarDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import schedule.ScheduleLocalSource

/**
 * In-memory store for schedule filters, days and selection state.
 */
class MemoryScheduleDataStore(flowHolder: FlowHolder) : ScheduleLocalSource {
    private val filtersStore = flowHolder.toFlow<List<ScheduleFilter>>()

    private val availableOnlyStore = flowHolder.toFlow<Boolean>()
    private val searchQueryStore = flowHolder.toFlow<String>()

    private val schedulesStore = flowHolder.toFlow<List<SelectableDay>>()
    /**
     * Reads the same string store that saveSelectedFilter writes, so it emits the last id saved
     * there.
     */
    override fun observeVenueId(): Flow<String?> {
        return searchQueryStore.state
    }

    override suspend fun setFavoritesOnly(bool: Boolean) {
        availableOnlyStore.set(bool)
    }

    override fun observeIsLoading(): Flow<Boolean> {
        // The flag is null until setFavoritesOnly runs, and it is read as false until then.
        return availableOnlyStore.state.mapLatest{bool -> bool ?: false}
    }

    override suspend fun saveSelectedFilter(selectedId: String?) {
        searchQueryStore.set(selectedId)
    }

    override fun observeSelectedFilter(): Flow<List<ScheduleFilter>> {
        // Emits the whole filter list, each filter carrying its own isSelected, or an empty list
        // before any save.
        return filtersStore.state.mapLatest{ list->
            list ?: emptyList()
        }
    }

    override fun observeScheduleDays(): Flow<List<SelectableDay>> {
        // Emits nothing until days are saved.
        return schedulesStore.state.filterNotNull()
    }

    override suspend fun saveFilters(favVenueIds: List<ScheduleFilter>) {
        filtersStore.set(favVenueIds)
    }

    override suspend fun setSelectedFilterId(id: String?) {
        // Marks only the filter whose id equals the given id; with no stored list the store stays
        // null.
        filtersStore.modify(ScheduleLambda(id))
    }

    override suspend fun getSelectedDay(): SelectableDay? {
        // Reads the current value once instead of observing it, and returns null when no days are
        // stored or none is selected.
        return schedulesStore.state.value?.firstOrNull{it.isSelected}
    }

    override suspend fun saveScheduleDays(list: List<SelectableDay>) {
        schedulesStore.set(list)
    }

    override suspend fun saveSelectedDate(eventDate: CalendarDate) {
        // Moves the selection to the day with this date; a date that matches no day leaves every
        // day unselected.
        schedulesStore.modify(ScheduleMapper(eventDate))
    }
}
