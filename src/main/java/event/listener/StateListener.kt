package event.listener

import event.StateEvent

/**
 * Contract for components that receive [StateEvent]s.
 */
interface StateListener {

    /**
     * Called with each event delivered to this listener.
     */
    fun onEvent(event: StateEvent)

    /**
     * Called when the listener is dismissed.
     */
    fun dismiss()
}
