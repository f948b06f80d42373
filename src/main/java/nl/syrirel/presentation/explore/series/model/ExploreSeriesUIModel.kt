package nl.syrirel.presentation.explore.series.model

import java.io.Serializable

/**
 * One workout series as the explore screens show it. Serializable, as screens hand it on in their
 * arguments ("seriesExtra"); startedAt is epoch milliseconds, null while the series is not started.
 */
data class ExploreSeriesUIModel(
    val id: String,
    val title: String,
    val description: String,
    val workoutCount: Int,
    val tagTypes: String,
    val imageUrl: String,
    val thumbnailUrl: String,
    val tags: List<String>,
    val isFavorite: Boolean,
    val isRecommended: Boolean,
    val startedAt: Long?,
    val startedAtLabel: String?,
) : Serializable
