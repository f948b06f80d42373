package uistate

import kotlinx.coroutines.flow.MutableStateFlow

/** Shows the loading state while work runs. */
fun <E> MutableStateFlow<UiState<Unit, E>>.startLoading() {
    value = UiState.UiLoading
}

/** Ends the loading state: the work is done and there is nothing to show. */
fun <E> MutableStateFlow<UiState<Unit, E>>.stopLoading() {
    value = UiState.ListStateImpl(Unit)
}

/** Shows the failure of the work with its [cause]. */
fun <E> MutableStateFlow<UiState<Unit, E>>.showError(cause: E) {
    value = UiState.UiError(cause)
}
