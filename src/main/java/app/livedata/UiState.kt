/*
 * Four screen states: two singletons, an error whose optional cause defaults to null, and a
 * success that holds any data.
 */
package app.livedata

sealed class UiState {
    object LoadingState : UiState()
    data class ErrorState(val cause: Any? = null) : UiState() {
        override fun toString(): String = "Error(cause=$cause)"
    }
    object IdleState : UiState()
    data class SuccessState(val data: Any?) : UiState()
}
