/*
 * Decodes one friendship entry from JSON, where email may be null and status stays an unparsed
 * string.
 */
package app.friendship.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.friendship.response.FriendshipResponse")
data class FriendshipResponse(
    val id: String,
    val name: String,
    val email: String?,
    val status: String,
)
