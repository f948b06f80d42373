/*
 * Describes one video within a series phase as decoded from a snake_case JSON payload, with
 * @SerialName annotations mapping keys such as thumbnail_url, recommended and is_favorite onto
 * camelCase properties.
 */
package app.series.response

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Timestamps decode through the kotlinx-datetime Instant serializer, which expects ISO-8601
 * strings; nullable properties accept a JSON null, while the non-nullable lists and flags have no
 * defaults, so their keys must be present.
 */
@Serializable
data class SeriesPhaseVideoItemResponse(
    val id: String,
    val duration: Int,
    @SerialName("thumbnail_url")
    val thumbnailUrl: String,
    @SerialName("video_url_hls")
    val videoUrlHls: String,
    @SerialName("video_url_dash")
    val videoUrlDash: String,
    val language: String,
    @SerialName("created_at")
    val createdAt: Instant?,
    val proficiency: String?,
    @SerialName("recommended")
    val isRecommended: Boolean,
    val category: String?,
    @SerialName("subcategory")
    val subCategory: String?,
    @SerialName("muscle_groups")
    val muscleGroups: List<String>,
    val machines: List<String>,
    val equipments: List<String>,
    val name: String,
    val description: String?,
    val proficiencies: List<String>,
    val categories: List<String>,
    @SerialName("is_favorite")
    val isFavorite: Boolean,
    @SerialName("favorite_date")
    val favoriteDate: Instant?,
    @SerialName("completed_count")
    val completedCount: Int?,
    @SerialName("last_performed_at")
    val lastPerformedAt: Instant?,
) {
    companion object {
    }
}
