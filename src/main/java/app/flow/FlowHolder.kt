/*
 * Wraps a StateStore and hands out Provider instances built on it.
 */
package app.flow

import app.state.Provider
import app.store.StateStore

class FlowHolder(val scope: StateStore) {
    fun <T> toFlow(): Provider<T> {
        return Provider(scope)
    }
}
