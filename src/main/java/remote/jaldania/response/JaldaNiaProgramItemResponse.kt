/*
 * Holds one program item decoded with kotlinx.serialization, mapping snake_case JSON keys to
 * properties. Categories, muscle groups, equipment and machines each come as raw values plus
 * separate i18n label fields.
 */
package remote.jaldania.response

import app.video.response.BraviVelItemResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JaldaNiaProgramItemResponse(
    @SerialName("id") val id: String,
    @SerialName("name") val name: String,
    @SerialName("description") val description: String,
    @SerialName("category") val category: String,
    @SerialName("category_i18n") val categoryLabel: String,
    @SerialName("image_url") val imageUrl: String?,
    @SerialName("muscle_groups") val muscleGroups: List<String>,
    @SerialName("muscle_groups_i18n") val muscleGroupLabels: List<String>,
    @SerialName("equipments") val equipments: List<String>,
    @SerialName("equipments_i18n") val equipmentLabels: List<String>,
    @SerialName("machines") val machines: List<String>,
    @SerialName("machines_i18n") val machineLabels: List<String>,
    @SerialName("workout_videos") val workoutVideos: List<BraviVelItemResponse>?,
)
