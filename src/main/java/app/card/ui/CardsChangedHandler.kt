/*
 * Handles a click on a stacked card in two steps. First it stores a details model built from the
 * card and its two neighbour lists, with each neighbour converted through toDetails. Then it posts
 * an action that opens the details view.
 */
package app.card.ui

import app.membership.ui.DetailsAction
import app.membership.ui.MembershipCard
import app.membership.ui.MembershipDetailsUIModel
import Fj.MembershipViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class CardsChangedHandler(private val viewModel: MembershipViewModel) :
    (MembershipCard, ImmutableList<MembershipCard>, ImmutableList<MembershipCard>) -> Unit {
    override fun invoke(
        card: MembershipCard,
        cardsBelow: ImmutableList<MembershipCard>,
        cardsOnTop: ImmutableList<MembershipCard>,
    ) {
        val detailsUIModel = MembershipDetailsUIModel(
            card,
            cardsBelow.map { it.toDetails() }.toImmutableList(),
            cardsOnTop.map { it.toDetails() }.toImmutableList(),
        )
        // The state is set before OpenDetails is posted, so anything reacting to that action
        // already sees this card's model.
        viewModel.detailsState.value = detailsUIModel
        viewModel.actions.post(DetailsAction.OpenDetails)
    }
}
