/*
 * Serializable request body holding a name and an email, encoded under a fixed serial name.
 */
package friendship.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.friendship.request.AddFriendRequest")
data class AddFriendRequest(
    val name: String,
    val email: String,
)
