package session2

import app.flow.FlowSource

/**
 * Implementations provide session configuration as a FlowSource through config.
 */
interface SessionConfigSource {
    val config: FlowSource
}
