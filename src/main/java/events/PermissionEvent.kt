package events

/**
 * One-off events of the workout synchronisation screen's view model.
 */
sealed interface PermissionEvent {
    /** The member chose to connect: the screen asks for activity recognition, then Google Fit. */
    data object AskPermission : PermissionEvent
}
