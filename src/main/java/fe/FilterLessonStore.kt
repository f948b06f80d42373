/*
 * Stores the active filters, observable as a nullable-list state flow, changed through a mapper or
 * saved outright.
 */
package fe

import kotlinx.coroutines.flow.StateFlow
import app.filter2.Filter

interface FilterLessonStore {
    fun observeFilters(): StateFlow<List<Filter>?>
    fun updateFilter(filter: ActiveFilterMapper)
    fun saveFilters(list: List<Filter>)
}
