/*
 * Shorthand setters for UiState holders. The LiveData variants use postValue, so any thread may
 * call them, and the value reaches observers later on the main thread. The StateFlow variants
 * assign value at once. startLoading and stopLoading use the generic uistate.UiState instead.
 */
package uistate

import androidx.lifecycle.MutableLiveData
import app.livedata.UiState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * With postValue, if two posts happen before the main thread runs, observers get only the last
 * one.
 */
fun MutableLiveData<UiState>.postSuccess(successData: Any?) {
    postValue(UiState.SuccessState(successData))
}

fun MutableLiveData<UiState>.postLoading() {
    postValue(UiState.LoadingState)
}

fun MutableStateFlow<UiState>.setSuccess(data: Any?) {
    this.value = UiState.SuccessState(data)
}

fun MutableStateFlow<UiState>.setLoading() {
    this.value = UiState.LoadingState
}

fun MutableStateFlow<UiState>.setIdle() {
    this.value = UiState.IdleState
}

fun <E> MutableStateFlow<uistate.UiState<Unit, E>>.startLoading() {
    this.value = uistate.UiState.UiLoading
}

/** Loading ends without data: the screen's content is the navigation that follows. */
fun <E> MutableStateFlow<uistate.UiState<Unit, E>>.stopLoading() {
    this.value = uistate.UiState.ListStateImpl(Unit)
}

/**
 * The cause is stored as given, with no type check, so null is accepted too.
 */
fun MutableStateFlow<UiState>.setError(cause: Any?) {
    this.value = UiState.ErrorState(cause)
}
