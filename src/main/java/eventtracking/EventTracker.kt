package eventtracking

import events.FeedbackListener
import review.ReviewManager
import tracking.Event

/**
 * Keeps what the review prompt reports in the [ReviewManager]: each event is counted, positive
 * feedback counts as a review left, and the close rules registered for the event are run.
 */
class EventTracker(private val manager: ReviewManager) : FeedbackListener {

    override fun onEvent(event: Event) {
        val key = event.getEventName()
        ReviewManager.logger.log("Tracked event $key")
        manager.recordEvent(key)
        if (event == PromptEvent.USER_GAVE_POSITIVE_FEEDBACK) {
            manager.hasLeftReview = true
        }
        manager.closeRules.rules[key]?.forEach { it.isSatisfied(manager, key) }
    }
}
