/*
 * Holds one training series with its display fields, tags, workout count, phases and favorite and
 * recommended state.
 */
package app.series

import kotlinx.datetime.Instant

data class Series(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val thumbnailUrl: String,
    val tags: List<String>,
    val workoutCount: Int,
    val phases: List<SeriesPhase>,
    val isFavorite: Boolean,
    val isRecommended: Boolean,
    val startedAt: Instant?
)
