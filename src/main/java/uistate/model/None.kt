package uistate.model

import uistate.UiState

/**
 * The state of an action that has not run yet: neither loading nor failed.
 */
fun <E> none(): UiState<Unit, E> = UiState.ListStateImpl(Unit)
