/*
 * A listener whose execute sets a StateFlow to true; repeated calls emit nothing new, because a
 * StateFlow conflates equal values.
 */
package app.flag

import app.events.SimpleListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ToggleFlag : SimpleListener {

    val flag = MutableStateFlow(false)

    override fun execute() {
        flag.update { true }
    }

}
