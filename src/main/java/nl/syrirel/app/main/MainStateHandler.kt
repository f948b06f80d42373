package nl.syrirel.app.main

import app.link.LinkState
import main.MainViewModel

/**
 * Passed as onClick to AlertContent. Each link problem sends its own event on newFeaturesEvents,
 * and NoLink sends nothing.
 */
class MainStateHandler(private val viewModel: MainViewModel) : Function1<LinkState, Unit> {
    override fun invoke(state: LinkState) {
        when (state) {
            is LinkState.IncompleteLink -> viewModel.newFeaturesEvents.send { it.showIncompleteAlert(state) }
            is LinkState.UnverifiedLink -> viewModel.newFeaturesEvents.send { it.showUnverifiedAlert(state) }
            is LinkState.DuplicateLink -> viewModel.newFeaturesEvents.send { it.showDuplicateAlert(state) }
            is LinkState.NoLink -> {}
        }
    }
}
