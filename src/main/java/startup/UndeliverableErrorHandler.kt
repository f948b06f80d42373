package startup

import io.reactivex.exceptions.UndeliverableException
import logger.Logger2

internal class UndeliverableErrorHandler : (Throwable) -> Unit {
    override operator fun invoke(error: Throwable) {
        // Only undeliverable errors are swallowed after logging; anything else is reported, then
        // rethrown.
        if (error !is UndeliverableException) {
            Logger2.reportException(error)
            throw error
        }
        Logger2.logException(error)
    }
}
