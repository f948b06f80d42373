package evribex

import app.friends.FriendUIModel

/**
 * The receiver for navigation events; each sent lambda calls one of these.
 */
interface FriendActionListener {
    fun onFriendClick(friendUIModel: FriendUIModel)
    fun onRemoveClick(friendUIModel: FriendUIModel)
    fun onShareClick(friendUIModel: FriendUIModel)
    fun onResendClick(friendUIModel: FriendUIModel)
    fun onInviteClick()
    fun onRetry()
}
