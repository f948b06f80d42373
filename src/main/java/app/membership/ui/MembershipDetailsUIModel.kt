/*
 * Bundles one MembershipCard with two string lists, cardsBelow and cardsOnTop, into a single
 * immutable value. Equality and the hash cover the card and both lists, and list comparison
 * follows order, so reordering either list makes two models unequal, which Compose then treats as
 * a change.
 */
package app.membership.ui

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList as PersistentList

@Immutable
class MembershipDetailsUIModel(
    val card: MembershipCard,
    val cardsBelow: PersistentList<String>,
    val cardsOnTop: PersistentList<String>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MembershipDetailsUIModel) return false

        if (card != other.card) return false
        if (cardsBelow != other.cardsBelow) return false
        if (cardsOnTop != other.cardsOnTop) return false

        return true
    }

    override fun hashCode(): Int {
        var result = card.hashCode()
        result = 31 * result + cardsBelow.hashCode()
        result = 31 * result + cardsOnTop.hashCode()
        return result
    }

    override fun toString(): String {
        return "MembershipDetailsUIModel(card=$card, cardsBelow=$cardsBelow, cardsOnTop=$cardsOnTop)"
    }
}
