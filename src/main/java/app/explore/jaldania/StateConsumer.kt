/*
 * Passes each UI state first to the fragment's controller and then to the fragment's own
 * renderState.
 */
package app.explore.jaldania

import nl.syrirel.app.explore.jaldania.details.JaldaNiaDetailsFragment
import app.livedata.UiState

class StateConsumer(
    private val fragment: JaldaNiaDetailsFragment,
) : (UiState) -> Unit {

    override fun invoke(uiState: UiState) {
        fragment.controller.setState(uiState)
        fragment.renderState(uiState)
    }
}
