/*
 * Describes one series decoded from JSON. SerialName maps snake_case keys to the property names,
 * and timestamps are parsed as kotlinx.datetime Instant values.
 */
package app.series.response

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * favoriteDate and startedAt default to null, so the JSON may leave them out; phases is nullable
 * but has no default.
 */
@Serializable
data class SeriesItemResponse(
    val id: String,
    val name: String,
    val description: String?,
    @SerialName("image_url") val imageUrl: String?,
    @SerialName("thumbnail_url") val thumbnailUrl: String?,
    @SerialName("series_phases") val phases: List<SeriesPhaseItemResponse>?,
    @SerialName("is_favorite") val isFavorite: Boolean,
    @SerialName("recommended") val isRecommended: Boolean,
    @SerialName("favorite_date") val favoriteDate: Instant? = null,
    val tags: List<String>,
    @SerialName("tags_i18n") val tagLabels: List<String>,
    @SerialName("workout_count") val workoutCount: Int,
    @SerialName("started_at") val startedAt: Instant? = null,
) {
    companion object
}
