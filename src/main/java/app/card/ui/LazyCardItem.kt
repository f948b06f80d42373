/*
 * Provides a lazy-list item body that draws the cards as a stack with fixed settings.
 */
package app.card.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.membership.ui.MembershipCard
import kotlinx.collections.immutable.ImmutableList
import ui.sizing.Size2

class LazyCardItem(
    val cards: ImmutableList<MembershipCard>,
    val onCardClick: (MembershipCard, ImmutableList<MembershipCard>, ImmutableList<MembershipCard>) -> Unit,
) {
    val invoke: @Composable LazyItemScope.() -> Unit
        get() = {
            CardStack(cards, onCardClick, ComposableLambdas.cardLambda, Size2.FixedVisible(63.dp), Modifier)
        }
}
