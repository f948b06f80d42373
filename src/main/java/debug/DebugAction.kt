/*
 * Produces a value on demand, chosen by kind: kind 0 launches counter flag collection on a
 * DebugViewModel and hands on its counter flags state, and any other kind builds friend arguments
 * from an AddFriendActivity. The target's type must match the kind, or the cast throws.
 */
package debug

import friend.AddFriendArgs
import logging.Logger2
import nl.syrirel.app.user.evribex.add.AddFriendActivity

class DebugAction(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val viewModel = target as DebugViewModel
                // Starts collecting the counter flags, errors go to the logger.
                g5.k.a(
                    viewModel,
                    viewModel.counterFlagsContext,
                    ErrorLogger(0, Logger2),
                    CounterFlagsCollector(viewModel, null)
                )
                C6.a_2.c(viewModel.counterFlagsState)
            }

            else -> {
                val activity = target as AddFriendActivity
                // Missing extras or missing keys give a null id or nickname rather than failing.
                G3.w_2.b(
                    AddFriendArgs(
                        idBringUser = activity.intent.extras?.getString("ArgId"),
                        nickName = activity.intent.extras?.getString("ArgName")
                    )
                )
            }
        }
    }
}
