/*
 * Wraps the view model as a one-argument callback that sends onFriendConfirmed with the given
 * friend through overview events.
 */
package nl.syrirel.app.user.evribex

import evribex.EvriBexViewModel
import app.friends.FriendUIModel

class FriendActionFunction(private val receiver: EvriBexViewModel) : Function1<FriendUIModel, Unit> {
    override fun invoke(p1: FriendUIModel) {
        receiver.overviewEvents.send { it.onFriendConfirmed(p1) }
    }
}
