/*
 * Exposes a nullable map of per-category filter lists as a StateFlow, changed only through
 * map-to-map updaters.
 */
package app.filter.category

import kotlinx.coroutines.flow.StateFlow
import app.filter2.Filter

interface FilterState {
    fun observeFilters(): StateFlow<Map<String, List<Filter>>?>
    fun updateFilters(updater: (Map<String, List<Filter>>) -> Map<String, List<Filter>>)
}
