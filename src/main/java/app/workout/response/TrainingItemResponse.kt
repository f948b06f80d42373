package app.workout.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The workout as it stands after an exercise swap, with its new exercise groups.
 */
@Serializable
data class TrainingItemResponse(
    val id: String,
    val status: String,
    val title: String,
    val description: String?,
    val image: String,
    val category: String?,
    @SerialName("subcategory") val subCategory: String?,
    @SerialName("is_favorite") val isFavorite: Boolean?,
    @SerialName("is_custom") val isCustom: Boolean,
    val duration: Int,
    val activity: Activity?,
    @SerialName("exercise_groups") val activityGroups: List<ExerciseGroupResponse>,
) {
    @Serializable
    data class Activity(val id: String)
}
