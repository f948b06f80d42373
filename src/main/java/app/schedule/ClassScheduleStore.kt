/*
 * Stores schedule filters grouped by key in a Provider's state flow, readable as a StateFlow and
 * updated atomically.
 */
package app.schedule

import app.filter.category.FilterState
import app.filter2.Filter
import app.flow.FlowHolder
import app.state.Provider
import kotlinx.coroutines.flow.StateFlow

class ClassScheduleStore(
    flow: FlowHolder
) : FilterState {

    private val state: Provider<Map<String, List<Filter>>> = flow.toFlow()

    override fun observeFilters(): StateFlow<Map<String, List<Filter>>?> {
        return state.state
    }

    override fun updateFilters(update: (Map<String, List<Filter>>) -> Map<String, List<Filter>>) {
        // Retry until the new filters are applied to an unchanged current value
        do {
            // If another writer changes the value after it is read, compareAndSet fails, so update
            // may run more than once per call.
            val mutableState = state.mutableState
            val current = mutableState.value
            // A null state counts as no filters, so update always gets a map.
            val currentFilters = current ?: emptyMap()
        } while (!mutableState.compareAndSet(current, update(currentFilters)))
    }
}
