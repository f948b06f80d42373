package app.flow4

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The read-only view of this value, for screens to collect. */
fun <T> MutableStateFlow<T>.asState(): StateFlow<T> = asStateFlow()
