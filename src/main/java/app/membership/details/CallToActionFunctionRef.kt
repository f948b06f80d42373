/*
 * Turns a call-to-action click into an OpenUrl event, flagged as videos, on the view model's
 * events channel.
 */
package app.membership.details

import app.membership.ui.ActionUIModel
import app.membership.ui.DetailsAction.OpenUrl
import Fj.MembershipViewModel

internal class CallToActionFunctionRefImpl(
    private val viewModel: MembershipViewModel,
) : (ActionUIModel) -> Unit {
    override fun invoke(it: ActionUIModel) {
        viewModel.events.send(OpenUrl(it.getActionUrl(), isVideos = true))
    }
}
