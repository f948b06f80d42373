/*
 * Declares one method, subscribe, taking ScreenComponents of T or a supertype.
 */
package stream;

import screen.ScreenComponents;

public interface Publisher<T> {
    void subscribe(ScreenComponents<? super T> screenComponents);
}
