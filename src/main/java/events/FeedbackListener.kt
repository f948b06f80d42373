package events

import tracking.Event

/** Hears the events of the review prompt. */
fun interface FeedbackListener {
    fun onEvent(event: Event)
}
