/*
 * A no-argument callback that branches on kind. Kind 0 reads a State's value and casts it to
 * QRCodeResultUIModel. Any other kind finishes the target InviteFriendActivity, plays the
 * slide-left exit animation, and returns Unit.
 */
package app.compose.screen

import androidx.compose.runtime.State
import qrresult.QRCodeResultUIModel
import nl.syrirel.app.R
import nl.syrirel.app.user.evribex.invite.InviteFriendActivity

class UiCallback(val target: Any, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> return (target as State<*>).value as QRCodeResultUIModel

            else -> {
                val inviteFriendActivity = target as InviteFriendActivity
                inviteFriendActivity.finish()
                inviteFriendActivity.overridePendingTransition(0, R.anim.slide_left_activity_exit)
                return Unit
            }
        }
    }
}
