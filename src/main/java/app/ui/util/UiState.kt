package app.ui.util

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State of a screen's content: Idle before anything ran (or after a refresh is done), then
 * Loading, then Normal with the data or Error with the failure.
 */
sealed class UiState {
    object Idle : UiState()
    object Loading : UiState()
    data class Normal(val data: Any?) : UiState()
    data class Error(val throwable: Throwable) : UiState()
}

fun initialState(): UiState = UiState.Idle

fun MutableStateFlow<UiState>.setLoading() {
    value = UiState.Loading
}

fun MutableStateFlow<UiState>.setNormal(data: Any?) {
    value = UiState.Normal(data)
}

fun MutableStateFlow<UiState>.setError(throwable: Throwable) {
    value = UiState.Error(throwable)
}

fun MutableStateFlow<UiState>.setDone() {
    value = UiState.Idle
}
