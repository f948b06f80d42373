/*
 * Declares a single no-argument operation for stopping ongoing work.
 */
package app.functional;

public interface Cancellable {

  void cancel();

}
