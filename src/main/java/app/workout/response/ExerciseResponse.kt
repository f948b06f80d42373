/*
 * Describes one exercise as it arrives in a serialized payload. kotlinx.serialization decodes it
 * into a flat data class whose properties map to the keys named in each @SerialName. Snake_case
 * keys land in camelCase properties, and the optional where object is nested as an
 * ExerciseWhereResponse.
 */
package app.workout.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable properties have no defaults, so under default Json settings their keys must still
 * appear, even as null; a missing or null value for a non-null property such as name or muscles
 * makes decoding fail.
 */
@Serializable
@SerialName("nl.syrirel.remote.training.workout.response.ExerciseResponse")
data class ExerciseResponse(
    @SerialName("id") val id: String,
    @SerialName("repeat") val repeat: Int?,
    @SerialName("amount") val amount: Int?,
    @SerialName("duration") val duration: Int?,
    @SerialName("rest") val rest: Int?,
    @SerialName("isLateral") val isLateral: Boolean,
    @SerialName("name") val name: String,
    @SerialName("imageUrl") val imageUrl: String,
    @SerialName("thumbnailUrl") val thumbnailUrl: String,
    @SerialName("videoUrl") val videoUrl: String,
    @SerialName("gifUrl") val gifUrl: String,
    @SerialName("type") val type: String,
    @SerialName("machine") val machine: String?,
    @SerialName("equipment") val equipment: String?,
    @SerialName("countRequirement") val countRequirement: String?,
    @SerialName("minimalProficiency") val minimalProficiency: String?,
    @SerialName("repetitionDurationSeconds") val repetitionDurationSeconds: Int?,
    @SerialName("muscles") val muscles: List<String>,
    @SerialName("steps") val steps: List<String>?,
    @SerialName("mod_more_challenging") val modMoreChallenging: List<String>?,
    @SerialName("mod_less_challenging") val modLessChallenging: List<String>?,
    @SerialName("setup_instructions") val setupInstructions: List<String>?,
    @SerialName("trainer_tips") val trainerTips: List<String>?,
    @SerialName("where") val where: ExerciseWhereResponse?,
)
