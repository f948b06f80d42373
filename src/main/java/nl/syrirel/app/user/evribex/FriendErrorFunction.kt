/*
 * Wraps the view model as a one-argument callback that sends showRemoveFriendConfirm with the
 * given friend through navigation events.
 */
package nl.syrirel.app.user.evribex

import evribex.EvriBexViewModel
import app.friends.FriendUIModel

class FriendErrorFunction(private val receiver: EvriBexViewModel) : Function1<FriendUIModel, Unit> {
    override fun invoke(p1: FriendUIModel) {
        receiver.navigationEvents.send { it.showRemoveFriendConfirm(p1) }
    }
}
