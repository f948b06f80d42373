package app.explore.filter

import app.logging.Logger

/**
 * Logs every throwable passed to it through Logger.
 */
class ErrorHandlerRef(private val logger: Logger) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        logger.logError(throwable)
    }
}
