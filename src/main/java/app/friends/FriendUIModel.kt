/*
 * Immutable row data for one friend: id, name, optional email and friendship status.
 */
package app.friends

import androidx.compose.runtime.Immutable
import friendship.model.FriendshipStatus

@Immutable
data class FriendUIModel(
    val id: String,
    val name: String,
    val email: String?,
    val status: FriendshipStatus,
)
