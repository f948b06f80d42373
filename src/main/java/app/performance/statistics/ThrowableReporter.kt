package app.performance.statistics

import app.logging.Logger

/**
 * Invokes the logger to track a [Throwable]
 */
class ThrowableReporter(
    private val logger: Logger
) {
    /**
     * A suspend operator, so callers invoke the reporter like a function.
     */
    suspend operator fun invoke(throwable: Throwable) {
        logger.log(throwable)
    }
}
