package app.card.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class CardSplitClick(
    val onCardClick: (Any?, ImmutableList<Any>, ImmutableList<Any>) -> Unit,
    val card: Any?,
    val cards: ImmutableList<Any>,
    val index: Int,
) : () -> Unit {
    // Splits the stack around the clicked card into the cards before and after it
    override operator fun invoke() {
        // index must lie in 0 until cards.size; for 3 cards and index 1 this passes [c0] and [c2].
        onCardClick(card, cards.subList(0, index).toImmutableList(), cards.subList(index + 1, cards.size).toImmutableList())
    }
}
