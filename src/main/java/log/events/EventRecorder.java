/*
 * Turns each event, error or message callback into an EventEntry stamped with the recorder's owner
 * and appends it to the entries queue; the error and message text is not kept.
 */
package log.events;

import sinks.EventSink;

import sources.EventSource;

import java.util.Queue;

public final class EventRecorder implements EventSink {

  public String name;

  public EventSource owner;

  public Queue<EventEntry> entries;

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final void onEvent() {
    addEntry();
  }

  @Override
  public final void onError(String error) {
    addEntry();
  }

  @Override
  public final void onMessage(String message) {
    addEntry();
  }

  /**
   * entries must be set before the first callback arrives.
   */
  public final void addEntry() {
    EventEntry entry = new EventEntry();
    System.currentTimeMillis();
    entry.owner = this.owner;
    Thread.currentThread().getName();
    this.entries.add(entry);
  }
}
