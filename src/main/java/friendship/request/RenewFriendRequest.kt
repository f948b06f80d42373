/*
 * Serializable request body carrying only an email, encoded under a fixed serial name.
 */
package friendship.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.friendship.request.RenewFriendRequest")
data class RenewFriendRequest(
    val email: String,
)
