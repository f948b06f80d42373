package app.flow4

import kotlinx.coroutines.flow.MutableStateFlow

/** Makes the view models' mutable values, starting at the value given. */
object MutableFlows {
    fun <T> create(initial: T): MutableFlow<T> = MutableStateFlow(initial)

    fun <T> of(initial: T): MutableFlow<T> = MutableStateFlow(initial)
}
