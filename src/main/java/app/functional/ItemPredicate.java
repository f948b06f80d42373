/*
 * Declares a yes-or-no check that is applied to one item.
 */
package app.functional;

public interface ItemPredicate<T> {
  boolean test(T item);
}
