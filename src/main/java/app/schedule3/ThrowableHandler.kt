package app.schedule3

import app.logging.Logger

/**
 * Utilidad que recibe un [Throwable] y lo pasa al [Logger].
 *
 * @param logger El logger que recibe la excepción.
 */
class ThrowableHandler(
    private val logger: Logger
) {
    /**
     * Ejecuta el registro de la excepción en el logger.
     */
    suspend operator fun invoke(exception: Throwable) {
        // This only logs. The exception is not rethrown, so the caller carries on once logging
        // returns.
        logger.log(exception)
    }
}
