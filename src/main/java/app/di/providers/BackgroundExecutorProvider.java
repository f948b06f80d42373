/*
 * Supplies the holder's blockingExecutor, not its background one, through the scoped-provider
 * interface, and checks that it is non-null on each get call.
 */
package app.di.providers;

import java.util.concurrent.Executor;

import app.analytics3.NullChecks;
import app.inject2.ScopedProvider;

public final class BackgroundExecutorProvider implements ScopedProvider {
  public final ExecutorHolder holder;

  public BackgroundExecutorProvider(ExecutorHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    Executor executor = holder.blockingExecutor;
    NullChecks.checkNotNull(executor);
    return executor;
  }
}
