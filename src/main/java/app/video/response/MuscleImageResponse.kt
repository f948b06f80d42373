/*
 * Maps a serialized payload's front and back keys onto two required image strings.
 */
package app.video.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MuscleImageResponse(
    @SerialName("front") val frontImage: String,
    @SerialName("back") val backImage: String,
)
