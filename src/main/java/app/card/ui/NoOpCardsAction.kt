/*
 * Supplies a callback shaped like the card-click handler, but with an Int first parameter, that
 * ignores all three arguments.
 */
package app.card.ui

import app.membership.ui.MembershipCard
import kotlinx.collections.immutable.ImmutableList

class NoOpCardsAction : (Int, ImmutableList<MembershipCard>, ImmutableList<MembershipCard>) -> Unit {
    override operator fun invoke(p1: Int, p2: ImmutableList<MembershipCard>, p3: ImmutableList<MembershipCard>) {
        // no-op
    }
}
