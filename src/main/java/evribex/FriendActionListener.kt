/*
 * Receives navigation events; the remove jobs call showFailedToRemove and showRemovedSuccessfully
 * through EvriBexViewModel's navigation channel.
 */
package evribex

import app.friends.FriendUIModel

interface FriendActionListener {
    fun showFailedToRemove(friend: FriendUIModel)
    fun showAddedSuccessfully()
    fun showRemovedSuccessfully(friend: FriendUIModel)
    fun showRemoveFriendConfirm(friend: FriendUIModel)
    fun showInvitedSuccessfully()
    fun showFailedToInvite(friend: FriendUIModel)
}
