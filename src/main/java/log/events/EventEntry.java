/*
 * Holds one recorded event and keeps only the source it belongs to.
 */
package log.events;

import sources.EventSource;

public final class EventEntry implements Event {

  public EventSource owner;
}
