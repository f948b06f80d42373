/*
 * Forwards a url to the view model's event channel as an OpenUrl action whose flag is false.
 */
package app.card.ui

import app.membership.ui.DetailsAction
import Fj.MembershipViewModel

class SearchQueryHandler(private val viewModel: MembershipViewModel) : (String) -> Unit {
    override fun invoke(url: String) {
        viewModel._events.send(DetailsAction.OpenUrl(url, false))
    }
}
