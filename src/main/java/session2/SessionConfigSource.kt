package session2

import lesson2.PreviousLesson
import kotlinx.coroutines.flow.Flow

/**
 * Implementations provide the previous lessons as a flow through config.
 */
interface SessionConfigSource {
    val config: Flow<List<PreviousLesson>>
}
