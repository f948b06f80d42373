/*
 * Decodes weekly targeted-muscle data.
 */
package performance.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeekStreakResponse(
    @SerialName("targeted_muscles")
    val targetedMuscles: List<String>,

    @SerialName("targeted_muscles_image")
    val targetedMusclesImage: Map<String, String>
)
