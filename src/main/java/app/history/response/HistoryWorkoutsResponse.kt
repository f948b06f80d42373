/*
 * Holds one workout record for JSON encoding and decoding with kotlinx.serialization, nesting its
 * exercise groups as ExerciseGroupResponse items and binding each Kotlin property to an explicit
 * wire key.
 */
package app.history.response

import app.workout.response.ExerciseGroupResponse
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire keys mix camelCase, such as durationSeconds, with snake_case, such as is_home_workout, so
 * renaming a property leaves the format unchanged while editing a SerialName changes it. No
 * parameter has a default, so decoding fails when any key is missing, even for nullable fields.
 * The Instant fields are read from and written as ISO-8601 text.
 */
@Serializable
data class HistoryWorkoutsResponse(
    @SerialName("type") val type: String,
    @SerialName("id") val id: String?,
    @SerialName("status") val status: String,
    @SerialName("isLocked") val isLocked: Boolean,
    @SerialName("is_home_workout") val isHomeWorkout: Boolean,
    @SerialName("scheduled_for") val scheduledFor: String?,
    @SerialName("name") val name: String,
    @SerialName("description") val description: String?,
    @SerialName("durationSeconds") val durationSeconds: Int,
    @SerialName("category") val category: String,
    @SerialName("subcategory") val subCategory: String,
    @SerialName("imageUrl") val imageUrl: String,
    @SerialName("exercise_groups") val exerciseGroups: List<ExerciseGroupResponse>?,
    @SerialName("is_favorite") val isFavorite: Boolean,
    @SerialName("workout_template_id") val templateId: String?,
    @SerialName("favorite_date") val favoriteDate: Instant?,
    @SerialName("proficiency") val proficiency: String,
    @SerialName("machines") val machines: List<String>,
    @SerialName("equipments") val equipments: List<String>,
    @SerialName("locations") val locations: List<String>,
    @SerialName("completed_at") val completedAt: Instant?,
    @SerialName("calories_burned") val caloriesBurned: Int,
    @SerialName("exercise_count") val exerciseCount: Int,
    @SerialName("targeted_muscles") val targetedMuscles: List<String>,
    @SerialName("targeted_muscles_image") val targetedMusclesImage: Map<String, String>
)
