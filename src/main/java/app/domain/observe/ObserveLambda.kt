/*
 * Implements a single-argument function whose behaviour is chosen by kind: a date-in-contract
 * check, an alert transition spec, a page class name, a friend callback or a SQL row mapper. Each
 * branch casts captured and arg to the types its kind expects, so a mismatched pair fails with a
 * cast error when invoked.
 */
package app.domain.observe

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.animation.with
import app.alert.AlertState
import evribex.FriendActionListener
import app.cash.sqldelight.db.SqlCursor
import app.friends.FriendUIModel
import app.theme2.MotionTokens
import app.ui.animation.SizeSpecLambda
import app.ui.modifier.contentTransition
import app.ui.motion.TransitionLambda
import kotlinx.datetime.LocalDate
import membership.user.Contract

/** Shared single-argument callback; [kind] selects which behaviour runs. */
class ObserveLambda(
    val captured: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Both ends are inclusive, and a null endDate leaves the period open, so a contract
            // that started before the date and has no end gives true.
            0 -> {
                // Whether the captured date lies within the contract's period.
                val contract = arg as Contract
                val date = captured as LocalDate
                val endDate = contract.endDate
                date >= contract.startDate && (endDate == null || date <= endDate)
            }
            1 -> {
                val scope = arg as AnimatedContentTransitionScope<*>
                scope.run {
                    // Leaving the visible state uses the standard motion spec, and entering it
                    // uses the default contentTransition.
                    if (initialState is AlertState.Visible) {
                        contentTransition(MotionTokens.spec(MotionTokens.Standard), TransitionLambda(7))
                    } else if (targetState is AlertState.Visible) {
                        contentTransition()
                    } else if (initialState !is AlertState.Expanded && targetState !is AlertState.Expanded) {
                        (EnterTransition.None togetherWith ExitTransition.None) using null
                    } else {
                        (EnterTransition.None with ExitTransition.None) using
                            SizeTransform(sizeAnimationSpec = SizeSpecLambda(5))
                    }
                }
            }
            2 -> {
                val page = arg as Int
                val pages = captured as List<*>
                // Gives the simple class name of the item at that index; an out-of-range page
                // throws, as does a null item.
                pages[page]!!.javaClass.simpleName
            }
            3 -> {
                val listener = arg as FriendActionListener
                val friend = captured as FriendUIModel
                listener.showFriend(friend)
                Unit
            }
            else -> {
                // Any other kind reads columns 0 to 2 as Long, String and String and passes them
                // to the captured mapper; a null column throws.
                val cursor = arg as SqlCursor
                @Suppress("UNCHECKED_CAST")
                val mapper = captured as (Long, String, String) -> Any?
                mapper(cursor.getLong(0)!!, cursor.getString(1)!!, cursor.getString(2)!!)
            }
        }
    }
}
