/*
 * Builds a shared stream of activity lifecycle events for the application on each get call. A new
 * lifecycle tracker feeds its event subject into a stream, which is buffered at the default size,
 * shared and connected at once. The tracker is then registered with the application, so its
 * callbacks start flowing into the stream.
 */
package app.di.providers;

import android.app.Application;

import app.inject2.ScopedProvider;
import checks.Validation;
import consumers.ConnectionConsumer;
import inject.ValueProvider;
import streamops.BufferedStream;
import streamops.SharedStream;
import streamops.SubjectStream;
import streams.StreamDefaults;
import subjects.EventSubject;
import util.trace.ActivityLifecycleTracker;

public final class CacheProviderFactory implements ScopedProvider {
  public final ChartMeasurePolicy owner;
  public final ValueProvider<Application> applicationProvider;

  public CacheProviderFactory(ChartMeasurePolicy owner,
      ValueProvider<Application> applicationProvider) {
    this.owner = owner;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    Application application = applicationProvider.get();
    owner.getClass();
    ActivityLifecycleTracker callbacks = new ActivityLifecycleTracker();
    EventSubject activityStack = callbacks.events;
    activityStack.getClass();
    SubjectStream backingCache = new SubjectStream(activityStack);
    int capacity = StreamDefaults.BUFFER_SIZE;
    // Throws if the default buffer size is not positive, before any buffering is set up.
    Validation.verifyPositive(capacity, "capacity");
    SharedStream cache = new BufferedStream(backingCache, capacity).share();
    // Connecting here starts the shared stream without waiting for a subscriber.
    cache.connect(new ConnectionConsumer());
    application.registerActivityLifecycleCallbacks(callbacks);
    return cache;
  }
}
