/*
 * Adapts a Logger into a suspend Throwable handler that passes each error to logError.
 */
package presentation.home.specialists

import app.logging.Logger

class HandleObserveErrorRef(
    private var receiver: Logger
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
      return receiver.logError(p1)
    }
}
