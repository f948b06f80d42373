package app.explore.filter

/**
 * Logs every throwable passed to it through Logger2.
 */
class ErrorReportingRef(private val logger: Logger2) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        logger.logError(throwable)
    }
}
