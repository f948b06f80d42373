package app.viewstate

import kotlinx.coroutines.flow.StateFlow

/**
 * A flag held as a flow, with a way back to its reset value.
 */
interface StateHolder {
    val state: StateFlow<Boolean>

    fun reset()
}
