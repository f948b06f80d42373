/*
 * Groups filter items under one shared title for display.
 */
package app.filter4

data class FilterGroupUiModel(
    val title: String,
    val filters: List<FilterItemUiModel>
)
