package eventtracking

import tracking.Event

/** What the member did in the review prompt; the event name is the constant's name. */
enum class PromptEvent : Event {
    USER_INDICATED_POSITIVE_OPINION,
    USER_INDICATED_CRITICAL_OPINION,
    USER_GAVE_FEEDBACK,
    USER_GAVE_POSITIVE_FEEDBACK,
    USER_GAVE_CRITICAL_FEEDBACK;

    override fun getEventName(): String = name
}
