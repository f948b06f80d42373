package events

import java.util.concurrent.atomic.AtomicBoolean

/**
 * One value sent on an [EventChannel]; the first collector that sets [isConsumed] handles it.
 */
class Event<out T>(val value: T) {
    val isConsumed = AtomicBoolean(false)
}
