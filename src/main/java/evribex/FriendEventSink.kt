package evribex

import app.friends.FriendUIModel

/**
 * The receiver for overview events sent through EvriBexViewModel.overviewEvents.
 */
interface FriendEventSink {
    fun onFriendConfirmed(friend: FriendUIModel?)
    fun onFriendDeclined(friend: FriendUIModel)
    fun close()
}
