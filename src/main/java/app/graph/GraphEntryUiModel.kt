/*
 * Immutable UI data for one graph entry, whose value can be null.
 */
package app.graph

import androidx.compose.runtime.Immutable

@Immutable
data class GraphEntryUiModel(
    val viewHour: Int,
    val hourOfDay: Int,
    val value: Float?,
    val highlight: Boolean
)
