/*
 * Setters that replace a UiState flow's value with the loading, success-with-data or
 * error-with-cause state.
 */
package app.ui.state

import kotlinx.coroutines.flow.MutableStateFlow
import uistate.UiState

fun <T, E> MutableStateFlow<UiState<T, E>>.setLoading() {
    value = UiState.UiLoading
}

fun <T, E> MutableStateFlow<UiState<T, E>>.setSuccess(data: T) {
    value = UiState.ListStateImpl(data)
}

fun <T, E> MutableStateFlow<UiState<T, E>>.setError(cause: E) {
    value = UiState.UiError(cause)
}
