/*
 * Pairs a filter's title and keyword with whether it is selected.
 */
package explore

data class ExploreSeriesFilters(
    val title: String,
    val keyword: String,
    val isSelected: Boolean,
)
