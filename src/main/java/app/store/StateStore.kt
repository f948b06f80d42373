package app.store

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Makes the app's in-memory states. Each state starts empty (null) and lives as long as the
 * store that made it.
 */
class StateStore {
    fun <T> newState(): MutableStateFlow<T?> = MutableStateFlow(null)
}
