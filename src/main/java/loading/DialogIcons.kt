package loading

import kotlinx.coroutines.flow.MutableStateFlow
import uistate.UiState
import uistate.startLoading
import uistate.stopLoading

/** The loading state of a screen's refresh: UiLoading while it runs, else done. */
object DialogIcons {
    fun initialState(): UiState<Unit, Nothing> = UiState.ListStateImpl(Unit)

    fun <E> showLoading(state: MutableStateFlow<UiState<Unit, E>>) = state.startLoading()

    fun <E> hideLoading(state: MutableStateFlow<UiState<Unit, E>>) = state.stopLoading()
}
