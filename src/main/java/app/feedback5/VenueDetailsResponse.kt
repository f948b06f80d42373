/*
 * Top-level venue payload decoded from JSON, joining its projected utilization with its
 * specialists.
 */
package app.feedback5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VenueDetailsResponse(
    val id: String,
    val name: String,
    @SerialName("header_image_url") val headerImageUrl: String?,
    @SerialName("projected_utilisation") val projectedUtilization: ProjectedUtilizationResponse,
    val specialists: List<SpecialistResponse>
)
