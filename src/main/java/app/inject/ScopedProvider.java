/*
 * Caches the first object produced by a delegate provider and returns that object on every later
 * get. A double-checked read of a volatile field keeps the lock off the fast path once the value
 * has been stored. The delegate is called only while value still holds the UNINITIALIZED marker.
 */
package app.inject;

import m7.a_2;

public final class ScopedProvider<T> implements a_2<T> {
  public static final Object UNINITIALIZED = new Object();

  public volatile a_2<T> delegate;
  public volatile Object value;

  @Override
  @SuppressWarnings("unchecked")
  public final T get() {
    T result = (T) value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = (T) value;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          Object currentValue = value;
          // A recursive get made during delegate.get may already have stored a value. The code
          // accepts that value only if it is the same instance; otherwise it throws.
          if (currentValue == UNINITIALIZED || currentValue == result) {
            value = result;
            // Dropping the delegate lets it be collected once the result has been cached.
            delegate = null;
          } else {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentValue
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
        }
      }
    }
    return result;
  }
}
