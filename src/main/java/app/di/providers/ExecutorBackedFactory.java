/*
 * Wraps the executor from executorProvider in a new ExecutorRunner on every get call, so each call
 * returns a distinct runner. The owner is only dereferenced, which throws if it is null.
 */
package app.di.providers;

import java.util.concurrent.Executor;

import app.inject2.ScopedProvider;
import inject.ValueProvider;
import util.trace.ExecutorRunner;

public final class ExecutorBackedFactory implements ScopedProvider {
  public final MeasurementEventListener owner;
  public final ValueProvider<Executor> executorProvider;

  public ExecutorBackedFactory(MeasurementEventListener owner, ValueProvider<Executor> executorProvider) {
    this.owner = owner;
    this.executorProvider = executorProvider;
  }

  @Override
  public Object get() {
    Executor executor = executorProvider.get();
    owner.getClass();
    return new ExecutorRunner(executor);
  }
}
