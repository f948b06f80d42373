/*
 * Holds the overview and header load states, both starting idle; UpdatePageStateContinuation
 * merges them into the page state.
 */
package app.performance

import app.livedata.UiState
import kotlinx.coroutines.flow.MutableStateFlow

class OverviewStateHolder {
    val pageState = MutableStateFlow<UiState>(UiState.IdleState)
    val headerState = MutableStateFlow<UiState>(UiState.IdleState)
}
