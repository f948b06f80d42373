/*
 * Filter store backed by the provider made from a FlowHolder. Reads, transforms and plain saves
 * all go through that one provider.
 */
package store

import app.filter2.Filter
import app.flow.FlowHolder
import fe.ActiveFilterMapper
import fe.FilterLessonStore
import app.state.Provider

class ListStore(items: FlowHolder) : FilterLessonStore {

    private val items: Provider<List<Filter>> = items.toFlow()

    override fun observeFilters() = items.state

    override fun updateFilter(transform: ActiveFilterMapper) {
        // A null current list is handed to the transform as an empty list.
        items.modify { policies -> transform(policies.orEmpty()) }
    }

    override fun saveFilters(value: List<Filter>) {
        items.set(value)
    }
}
