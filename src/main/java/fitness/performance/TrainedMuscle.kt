package fitness.performance

import java.io.Serializable

/**
 * @param frontImageUrl URL of muscles front image.
 * @param backImageUrl URL of muscles back image.
 * @param targetedMusclesNames targeted muscles names.
 */
data class TrainedMuscle(
    val frontImageUrl: String,
    val backImageUrl: String,
    val targetedMusclesNames: List<String>,
) : Serializable
