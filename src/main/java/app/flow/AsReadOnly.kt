package app.flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The read-only view of this state, for screens to collect. */
fun <T> MutableStateFlow<T>.asReadOnly(): StateFlow<T> = asStateFlow()

/** The read-only view of [state]. */
@JvmName("asReadOnlyOf")
fun <T> asReadOnly(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()
