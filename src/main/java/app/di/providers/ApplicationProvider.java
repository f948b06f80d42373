/*
 * Supplies the Application by casting the owner's client field and rejecting null before returning
 * it; a client that is not an Application fails the cast.
 */
package app.di.providers;

import android.app.Application;

import app.analytics3.NullChecks;
import app.inject2.ScopedProvider;

public final class ApplicationProvider implements ScopedProvider {
  public final MeasurementEventListener owner;

  public ApplicationProvider(MeasurementEventListener owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    Application application = (Application) owner.client;
    NullChecks.checkNotNull(application);
    return application;
  }
}
