/*
 * Wraps the view model as a no-argument callback that sends onFriendConfirmed(null) through its
 * overview events.
 */
package nl.syrirel.app.user.evribex

import evribex.EvriBexViewModel

class ClearDialogFunction(private val receiver: EvriBexViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.overviewEvents.send { it.onFriendConfirmed(null) }
    }
}
