package flows

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The read-only view of this value, for the screen to collect. */
fun <T> MutableStateFlow<T>.toState(): StateFlow<T> = asStateFlow()
