package app.ui.dialog

import kotlinx.coroutines.flow.MutableStateFlow

/** Loading until the content arrives, then Success with it. */
sealed class UiState {
    object Loading : UiState()
    data class Success(val data: Any?) : UiState()
}

fun MutableStateFlow<UiState>.setLoading() {
    value = UiState.Loading
}

fun MutableStateFlow<UiState>.setSuccess(data: Any?) {
    value = UiState.Success(data)
}
