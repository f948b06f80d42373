/*
 * Serializable request body carrying a single friendship string, encoded under a fixed serial
 * name.
 */
package friendship.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.friendship.request.InviteFriendRequest")
data class InviteFriendRequest(
    val friendship: String,
)
