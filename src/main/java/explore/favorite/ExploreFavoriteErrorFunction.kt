/*
 * Coroutine error handler that logs the throwable and ignores the continuation.
 */
package explore.favorite

import kotlin.coroutines.Continuation
import app.logging.Logger

class ExploreFavoriteErrorFunction : (Throwable, Continuation<*>) -> Unit {
    override fun invoke(p1: Throwable, p2: Continuation<*>) = Logger.logError(p1)
}
