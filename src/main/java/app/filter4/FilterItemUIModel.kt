/*
 * Pairs one Filter with its display title and whether it is active.
 */
package app.filter4

import app.filter2.Filter

data class FilterItemUiModel(
    val title: String,
    val filter: Filter,
    val isActive: Boolean,
)
