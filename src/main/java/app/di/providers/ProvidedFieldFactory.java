/*
 * Supplies the subscriber stored on the given SubscriberModule, rejecting null on each get call,
 * so every call returns that same instance.
 */
package app.di.providers;

import app.analytics3.NullChecks;
import app.inject2.ScopedProvider;
import events.EventSubscriber;

public final class ProvidedFieldFactory implements ScopedProvider {
  public final SubscriberModule module;

  public ProvidedFieldFactory(SubscriberModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    EventSubscriber subscriber = module.subscriber;
    NullChecks.checkNotNull(subscriber);
    return subscriber;
  }
}
