/*
 * Bundles the arguments of CardStack so the whole stack can be passed on as one parameterless
 * composable. cardContent receives a card, its click callback, an Int and a modifier, which is the
 * same shape that MembershipCardItem takes in CardClickItem.
 */
package app.card.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.membership.ui.MembershipCard
import kotlinx.collections.immutable.ImmutableList
import ui.sizing.Size2

class CardStackContent(
    val cards: ImmutableList<MembershipCard>,
    val onCardClick: (MembershipCard, ImmutableList<MembershipCard>, ImmutableList<MembershipCard>) -> Unit,
    val cardContent: @Composable (MembershipCard, () -> Unit, Int, Modifier) -> Unit,
    val overlap: Size2,
    val modifier: Modifier,
) {
    val invoke: @Composable () -> Unit
        get() = {
            CardStack(cards, onCardClick, cardContent, overlap, modifier)
        }
}
