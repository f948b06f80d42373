package app.ui.schedule

import androidx.compose.runtime.MutableState
import app.ui.text.UiText
import friendship.model.FriendshipStatus
import invite2.InviteFriendArgs
import app.friends.FriendUIModel
import org.koin.core.parameter.parametersOf
import nl.syrirel.app.user.evribex.invite.InviteFriendActivity

// Groups several no-argument callbacks; variant picks the callback and the type of the captured value.
internal class InviteArgsSupplier(
    private val captured: Any?,
    private val variant: Int,
) : () -> Any? {
    /**
     * Variant 1 returns the captured text unchanged. The other variants cast captured to their own
     * type.
     */
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val freeOnly = captured as MutableState<Boolean>
                freeOnly.value = !freeOnly.value
                return Unit
            }
            1 -> {
                return captured as UiText
            }
            else -> {
                // Builds the view model parameters from the intent extras; id, name and status are required
                val activity = captured as InviteFriendActivity
                // A null intent or a missing id, name or status throws IllegalArgumentException.
                // Email may be null.
                val id = requireNotNull(activity.intent?.extras?.getString("ArgId"))
                val name = requireNotNull(activity.intent?.extras?.getString("ArgName"))
                val email = activity.intent?.extras?.getString("ArgEmail")
                val status = requireNotNull(activity.intent?.extras?.getSerializable("ArgStatus"))
                // A status of another Serializable type throws ClassCastException here.
                return parametersOf(InviteFriendArgs(FriendUIModel(id, name, email, status as FriendshipStatus)))
            }
        }
    }
}
