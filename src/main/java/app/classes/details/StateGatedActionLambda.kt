package app.classes.details

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Selector 0 hands the stored result to the latest callback; any other selector
 * reports whether the action is enabled and not locked.
 */
class StateGatedActionLambda(
    val updated: State<*>,
    val stored: MutableState<*>,
    val selector: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // State is read on each call, so the latest callback applies. The result is true only when
        // enabled and not locked, and a false first value skips the second cast.
        return when (selector) {
            0 -> {
                (updated.value as (Any?) -> Unit)(stored.value)
                Unit
            }
            else -> updated.value as Boolean && !(stored.value as Boolean)
        }
    }
}
