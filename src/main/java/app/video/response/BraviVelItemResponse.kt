/*
 * Describes one video item as kotlinx.serialization decodes it from JSON. @SerialName maps the
 * snake_case keys onto Kotlin property names. The list response and the single-item response in
 * this package both embed this type. Timestamps decode into kotlinx-datetime Instants from
 * ISO-8601 strings.
 */
package app.video.response

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so every key must be present in the JSON. Nullable properties
 * accept an explicit null. If any key is missing, decoding fails with a SerializationException.
 */
@Serializable
data class BraviVelItemResponse(
    val id: String,
    val name: String,
    val description: String?,
    val duration: Int,
    @SerialName("thumbnail_url") val thumbnailUrl: String,
    @SerialName("video_url_hls") val videoUrlHls: String,
    @SerialName("video_url_dash") val videoUrlDash: String,
    @SerialName("category") val category: String?,
    @SerialName("categories") val categories: List<String>,
    @SerialName("subcategory") val subCategory: String?,
    @SerialName("proficiency") val proficiency: String?,
    @SerialName("proficiencies") val proficiencies: List<String>,
    @SerialName("language") val language: String,
    @SerialName("is_favorite") val isFavorite: Boolean,
    @SerialName("recommended") val isRecommended: Boolean,
    @SerialName("favorite_date") val favoriteDate: Instant?,
    @SerialName("completed_at") val completedAt: Instant?,
    @SerialName("created_at") val createdAt: Instant?,
    @SerialName("total_view_time") val totalViewTime: Int?,
    @SerialName("targeted_muscles") val targetMuscles: List<String>?,
    @SerialName("targeted_muscles_image") val targetMuscleImages: MuscleImageResponse?,
    @SerialName("machines") val machines: List<String>,
    @SerialName("equipments") val equipments: List<String>,
    @SerialName("completed_count")val completedCount: Int?,
) {
    /**
     * Empty companion so extension functions can be declared on BraviVelItemResponse.Companion.
     */
    companion object
}
