package events

import kotlinx.coroutines.flow.Flow

/**
 * The read side of an [EventChannel], collected by the UI (see retrieveAsEffect).
 */
class EventFlow<T>(channel: EventChannel<T>) : Flow<ConsumableEvent<T>> by channel.events
