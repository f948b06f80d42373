package event.listener

import app.forceupdate.ForcedUpdateEvent

/**
 * Contract for components that receive the backend's forced-update and maintenance signals.
 */
interface StateListener {

    /**
     * Called with each forced-update event delivered to this listener.
     */
    fun handleEvent(event: ForcedUpdateEvent)

    /**
     * Called when the listener is dismissed.
     */
    fun dismiss()
}
