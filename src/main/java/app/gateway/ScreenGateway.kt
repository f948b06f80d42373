package app.gateway

import app.filter2.Filter
import kotlinx.coroutines.flow.Flow

/**
 * The filters of the workout video list: every filter on offer, and the active ones.
 */
interface ScreenGateway {
    fun getAllFilters(): List<Filter>
    fun observeActiveFilters(): Flow<List<Filter>>
    /** Removes filter from the active filters. */
    fun applyFilter(filter: Filter)
    fun saveFilters(list: List<Filter>)
}
