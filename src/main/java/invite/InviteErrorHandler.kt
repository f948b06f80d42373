package invite

import app.logging.Logger
import invites.InviteFriendsAction

fun InviteFriendViewModel.handleError(throwable: Throwable) {
        Logger.logError(throwable)
        // Failures reach the invite screen as a one-off event, not as state.
        val transition = InviteFriendsAction(6)
        events.send(transition)
}
