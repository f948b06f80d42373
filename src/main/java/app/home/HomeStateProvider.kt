/*
 * Produces a value on demand for one of three owners, chosen by kind: 0 starts deep-link routing
 * for a HomeViewModel and returns its navigation events, 1 seeds a DetailScreenModel's state and
 * returns it, and any other kind builds explore arguments from a fragment. The owner must match
 * the kind, because each branch casts it with as, which throws ClassCastException on a mismatch.
 */
package app.home

import actions.ActionFactories
import androidx.lifecycle.viewModelScope
import app.error2.DeepLink
import app.explore2.ExploreMeArgs
import app.navigation2.ProfileDestination
import app.ui.util.asyncOn
import detail.DetailScreenModel
import detail.DetailStateUpdates
import events.EventFlow
import nl.syrirel.app.explore.me.ExploreMeFragment
import stateupdates.StateUpdates
import Sm.a_2

class HomeStateProvider(
    private val owner: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Each call starts another routing job on the view model's scope and wraps the same
        // navigationEvents channel.
        0 -> {
            val viewModel = owner as HomeViewModel
            // Routing runs asynchronously. Only the Profile, ProfileNews and EvriBex deep
            // links send an event, and others are ignored.
            asyncOn(viewModel.viewModelScope, null) {
                when (viewModel.deepLinkHandler.deepLink) {
                    DeepLink.Profile, DeepLink.ProfileNews, DeepLink.EvriBex ->
                        viewModel.navigationEvents.send(ProfileDestination.OpenProfile(viewModel.deepLinkHandler.deepLink))

                    else -> {
                    }
                }
            }
            EventFlow(viewModel.navigationEvents)
        }
        1 -> {
            val screenModel = owner as DetailScreenModel
            val args = screenModel.args
            val target = args.target
            val state = screenModel.state
            // A target takes precedence over an item; an action is dispatched instead of a state
            // post only when both are null.
            if (target != null) {
                state.post(StateUpdates(target, 2))
            } else {
                val item = args.item
                if (item != null) {
                    state.post(DetailStateUpdates(item, 0))
                } else {
                    screenModel.actions.dispatch(ActionFactories(3))
                }
            }
            // The same state object is returned whichever branch ran.
            state
        }
        else -> {
            val fragment = owner as ExploreMeFragment
            // Null arguments and a missing "deeplink" key both fall back to an empty string.
            val deepLink = fragment.arguments?.getString("deeplink") ?: ""
            a_2(
                arrayListOf<Any?>(ExploreMeArgs(DeepLink.fromValue(deepLink))),
                2
            )
        }
    }
}
