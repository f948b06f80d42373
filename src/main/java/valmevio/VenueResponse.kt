/*
 * Deserializes a venue's required id and name strings from JSON.
 */
package valmevio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VenueResponse(
    @SerialName("id")
    val id: String,
    @SerialName("name")
    val name: String,
)
