/*
 * Hands each error it receives to the given logger, as a suspending handler.
 */
package app.performance.goal

import app.logging.Logger as Logger2

class ExceptionHandlerReference(
    val receiver: Logger2,
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        receiver.log(error)
    }
}
