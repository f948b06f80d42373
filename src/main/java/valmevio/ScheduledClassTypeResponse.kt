/*
 * Deserializes a class type from JSON; id and name are required, and photo_url may be null.
 */
package valmevio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduledClassTypeResponse(
    @SerialName("id")
    val id: String,
    @SerialName("name")
    val name: String,
    @SerialName("photo_url")
    val photoUrl: String?,
)
