package app.inject2;

import app.provider.ValueProvider;

/** A scoped provider decorator that caches the value in memory once it is retrieved. */
public final class SingletonProvider<T> implements ValueProvider<T> {
  /** Returns a provider which singleton-ifies the binding. */
  public static <T> ValueProvider<T> asScoped(ScopedProvider<T> delegate) {
    // Avoids wrapping twice; the cast through Object is needed because a ScopedProvider is not
    // statically a SingletonProvider.
    if ((Object) delegate instanceof SingletonProvider) {
      return (ValueProvider<T>) delegate;
    }
    SingletonProvider<T> provider = new SingletonProvider<T>();
    provider.instance = UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }

  public static final Object UNINITIALIZED = new Object();

  public volatile Object instance;
  public volatile ValueProvider<T> delegate;

  @Override
  @SuppressWarnings("unchecked")
  public final T get() {
    Object result = instance;
    // Double-checked locking: the volatile read skips the lock once a value is stored.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // delegate.get() can re-enter this method on the same thread; a nested call returning
          // the same object is tolerated.
          Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due "
                    + "to a circular dependency.");
          }
          instance = result;
          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for garbage collection.
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
