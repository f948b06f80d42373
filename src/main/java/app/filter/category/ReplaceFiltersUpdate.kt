/*
 * Builds an updater that copies the current map and sets one category's list to the given filters.
 * It adds the key if it is missing and leaves the input map and the other categories untouched.
 */
package app.filter.category

import app.filter2.Filter

class ReplaceFiltersUpdate(
    private val repository: ReactiveFilterCategoryRepository,
    private val categoryId: String,
    private val filters: List<Filter>,
) : (Map<String, List<Filter>>) -> Map<String, List<Filter>> {

    override fun invoke(current: Map<String, List<Filter>>): Map<String, List<Filter>> {
        return current.toMutableMap().apply {
            set(categoryId, filters)
        }
    }
}
