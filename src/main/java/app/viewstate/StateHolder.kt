package app.viewstate

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds a flag as a flow; reset puts it back to the holder's reset value.
 */
interface StateHolder {

    val state: MutableStateFlow<Boolean>

    fun reset()
}
