/*
 * Display state for a venue details view; imageUrl and crowdedText may be null, and the crowd
 * graph points sit in an immutable list.
 */
package venue.details

import app.graph.GraphEntryUiModel
import app.ui.text.UiText
import kotlinx.collections.immutable.ImmutableList

data class VenueDetailsUIModel(
    val name: UiText,
    val imageUrl: String?,
    val isOpen: Boolean,
    val openUntil: UiText,
    val currentStatus: UiText,
    val crowdedText: UiText?,
    val crowdGraphData: ImmutableList<GraphEntryUiModel>,
    val showTooltip: Boolean
)
