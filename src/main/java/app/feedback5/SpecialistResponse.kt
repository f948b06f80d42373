/*
 * Decodes one specialist's profile from JSON; imageUrl and each listed venue may be empty or null.
 */
package app.feedback5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpecialistResponse(
    val id: String,
    val name: String,
    val role: String,
    val tags: List<String>,
    @SerialName("image_url")
    val imageUrl: String?,
    val quote: String,
    val info: String,
    @SerialName("clubs")
    val locations: List<SpecialistVenueListResponse>
)
