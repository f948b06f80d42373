/*
 * Declares an event type whose single operation, handleEvent, takes no arguments.
 */
package userpush

interface SettingsEvent {
    fun handleEvent()
}
