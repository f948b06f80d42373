package app.filter.category

import app.filter2.Filter

class AddFilterUpdate(
    private val repository: ReactiveFilterCategoryRepository,
    private val categoryId: String,
    private val filter: Filter,
) : (Map<String, List<Filter>>) -> Map<String, List<Filter>> {

    // Removes the filter from the category; a missing or empty category leaves the map unchanged.
    override fun invoke(filters: Map<String, List<Filter>>): Map<String, List<Filter>> {
        val category = filters[categoryId] ?: emptyList()
        if (category.isEmpty()) return filters

        val job = filters.toMutableMap()
        job[categoryId] = category.minus(filter)
        return job
    }
}
