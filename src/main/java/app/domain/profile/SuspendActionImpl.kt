/*
 * Implements the action as a disconnect of the given transport.
 */
package app.domain.profile

import app.transport.Transport

class SuspendActionImpl(private val source: Transport) : SuspendAction {
    override suspend fun invoke() {
        source.disconnect()
    }
}
