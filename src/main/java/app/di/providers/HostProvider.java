/*
 * Supplies a fixed host name string on every get call. The owner is only dereferenced, which
 * throws if it is null.
 */
package app.di.providers;

import app.inject2.ScopedProvider;

public final class HostProvider implements ScopedProvider {
  public final ActionButton owner;

  public HostProvider(ActionButton owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    owner.getClass();
    return "firebaseinappmessaging.googleapis.com";
  }
}
