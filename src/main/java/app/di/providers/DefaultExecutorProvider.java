/*
 * Supplies the holder's backgroundExecutor through the scoped-provider interface, rejecting null
 * on each get call before returning it.
 */
package app.di.providers;

import java.util.concurrent.Executor;

import app.analytics3.NullChecks;
import app.inject2.ScopedProvider;

public final class DefaultExecutorProvider implements ScopedProvider {
  public final ExecutorHolder holder;

  public DefaultExecutorProvider(ExecutorHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    Executor executor = holder.backgroundExecutor;
    NullChecks.checkNotNull(executor);
    return executor;
  }
}
