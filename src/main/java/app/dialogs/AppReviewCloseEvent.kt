package app.dialogs

import tracking.Event

/**
 * An Event for when the user closes an app-review dialog.
 */
class AppReviewCloseEvent : Event {
    /**
     * This string is the tracked event name; every close sends the same one.
     */
    override fun getEventName() = "APP_REVIEW_CLOSE_EVENT"
}
