/*
 * Provider that returns the same fixed instance on every get call.
 */
package app.inject2;

/** Instance implementation. */
public final class InstanceProvider<T> implements ScopedProvider<T> {

  /**
   * Only this factory rejects null; the constructor stores whatever it is given.
   */
  public static InstanceProvider<?> of(Object instance) {
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new InstanceProvider<>(instance);
  }

  public final T value;

  public InstanceProvider(T value) {
    this.value = value;
  }

  @Override
  public T get() {
    return value;
  }
}
