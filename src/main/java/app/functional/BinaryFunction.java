/*
 * Declares a function that takes two typed arguments and returns a result.
 */
package app.functional;

public interface BinaryFunction<T1, T2, R> {
  R apply(T1 first, T2 second);
}
