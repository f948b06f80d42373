package app.explore.actions

import M7.b_2
import androidx.compose.foundation.pager.PagerState
import app.choice.ChoiceItem
import app.friends.FriendUIModel

// Variant 0 removes the friend; any other variant returns the page at the pager's target page
class FriendActionOrPage(
    val variant: Int,
    val first: Any,
    val second: Any,
) : () -> Any {

    /**
     * The casts fail at runtime if first and second do not match what the variant expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                (first as (FriendUIModel) -> Unit).invoke(second as FriendUIModel)
                // Unit is returned only to satisfy the Any result type.
                return Unit
            }
            else -> return (first as b_2<*>)[(second as PagerState).targetPage] as ChoiceItem
        }
    }
}
