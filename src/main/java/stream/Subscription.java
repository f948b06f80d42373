/*
 * Declares two calls on a subscription: cancel, and request with a count.
 */
package stream;

public interface Subscription {
    void cancel();

    void request(long count);
}
