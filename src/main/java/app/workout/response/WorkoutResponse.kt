/*
 * Holds one workout decoded from JSON with kotlinx.serialization, with scheduling, catalog,
 * equipment, favourite and completion details; timestamps typed as Instant are read as ISO-8601
 * strings by the kotlinx-datetime serializer.
 */
package app.workout.response

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys annotated with SerialName use snake_case, the rest use the property name as written, and
 * the qualified serial name is what polymorphic encoding would write as its type discriminator.
 * Properties without a default, nullable ones included, are required input by default, while
 * favoriteDate, completedAt and lastPerformedAt may be absent and become null.
 */
@Serializable
@SerialName("nl.syrirel.remote.training.workout.response.WorkoutResponse")
data class WorkoutResponse(
    val type: String,
    val id: String?,
    val status: String,
    val isLocked: Boolean,

    @SerialName("is_home_workout")
    val isHomeWorkout: Boolean,

    @SerialName("scheduled_for")
    val scheduledFor: String?,

    val name: String,
    val description: String?,

    val durationSeconds: Int,
    val category: String,

    @SerialName("subcategory")
    val subCategory: String,
    val imageUrl: String,

    @SerialName("exercise_groups")
    val exerciseGroups: List<ExerciseGroupResponse>?,

    @SerialName("is_favorite")
    val isFavorite: Boolean,

    @SerialName("workout_template_id")
    val templateId: String?,

    @SerialName("favorite_date")
    val favoriteDate: Instant? = null,
    val proficiency: String,
    val machines: List<String>,
    val equipments: List<String>,
    val locations: List<String>,

    @SerialName("completed_at")
    val completedAt: Instant? = null,

    @SerialName("completed_count")
    val completedCount: Int?,

    @SerialName("last_performed_at")
    val lastPerformedAt: Instant? = null,
)
