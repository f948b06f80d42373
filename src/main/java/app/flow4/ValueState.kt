package app.flow4

import kotlinx.coroutines.flow.Flow

/** A stream of values that a screen collects while it is shown. */
typealias ValueState<T> = Flow<T>
