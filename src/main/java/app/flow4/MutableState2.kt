package app.flow4

import kotlinx.coroutines.flow.StateFlow

/** The read-only state a view model hands its screen; it changes it through its own flow. */
typealias MutableState2<T> = StateFlow<T>
