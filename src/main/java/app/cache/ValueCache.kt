package app.cache

import app.store.StateStore
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The latest value per key, each key in its own state made by [store]; null until set.
 */
class ValueCache<K, V>(private val store: StateStore) {

    private val states = ConcurrentHashMap<K, MutableStateFlow<V?>>()

    private fun state(key: K): MutableStateFlow<V?> = states.getOrPut(key) { store.newState() }

    operator fun get(key: K): StateFlow<V?> = state(key)

    operator fun set(key: K, value: V?) {
        state(key).value = value
    }
}
