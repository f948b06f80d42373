/*
 * Exposes a boolean state flow through StateHolder; the flow starts as false.
 */
package app.toggle

import app.viewstate.StateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class BooleanToggleState : StateHolder {

    override val state = MutableStateFlow(false)

    override fun reset() {
        state.update { true }
    }
}
