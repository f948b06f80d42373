package session2

import kotlinx.coroutines.flow.Flow

/**
 * Implementations provide session configuration as a flow of session ids through config.
 */
interface SessionConfigSource {
    val config: Flow<List<String>>
}
