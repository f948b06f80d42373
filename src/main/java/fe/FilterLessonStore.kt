package fe

import V7.n0_2
import app.filter2.Filter

/**
 * updateFilter receives a function from one filter list to another, not a list.
 */
interface FilterLessonStore {
    fun observeFilters(): n0_2<List<Filter>>
    fun updateFilter(filter: ActiveFilterMapper)
    fun saveFilters(list: List<Filter>)
}
