package events

import kotlinx.coroutines.flow.Flow

/**
 * Read-only view of an [EventChannel]: collectors get each [Event] and mark it consumed.
 */
class EventFlow<T>(channel: EventChannel<T>) : Flow<Event<T>> by channel.events
