package app.state

import app.store.StateStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * One in-memory value of type T, null until it is first set.
 */
class Provider<T>(source: StateStore) {

    val state: MutableStateFlow<T?> = source.newState()

    val mutableState: MutableStateFlow<T?>
        get() = state

    fun set(value: T?) {
        state.value = value
    }

    /**
     * Replaces the value with transform of the current one, atomically.
     */
    fun modify(transform: (T?) -> T?) {
        state.update(transform)
    }
}
