package main

import app.tracking.Logger2

/**
 * Forwards every error to the logger without filtering or rethrowing.
 */
class ErrorReporter(private val logger: Logger2) {
    suspend operator fun invoke(error: Throwable) {
        logger.logError(error)
    }
}
