/*
 * Handles errors that RxJava could not deliver. An UndeliverableException is only logged. Any
 * other error is reported and rethrown.
 */
package startup

import io.reactivex.exceptions.UndeliverableException
import app.logging.Logger

internal class UndeliverableErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(error: Throwable) {
        if (error !is UndeliverableException) {
            Logger.reportException(error)
            throw error
        }
        Logger.logException(error)
    }
}
