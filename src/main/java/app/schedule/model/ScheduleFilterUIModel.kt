/*
 * One selectable schedule filter with full and short labels and optional icons in two sizes.
 */
package app.schedule.model

import androidx.compose.runtime.Immutable

@Immutable
data class ScheduleFilterUIModel(
    val id: String,
    val label: String,
    val shortLabel: String,
    val isSelected: Boolean,
    val iconUrl: String?,
    val biggerIconUrl: String?
)
