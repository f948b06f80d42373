/*
 * Decides whether a failed tracking run is retried: from attempt 10 on it returns false, otherwise
 * it logs a warning, suspends for a growing delay and returns true.
 */
package app.analytics

import app.logging.Logger
import logmodel.LogCategory
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TrackRetryStep {

    suspend operator fun invoke(
        flowCollector: FlowCollector<*>,
        throwable: Throwable,
        attempt: Long
    ): Boolean {
        if (attempt >= 10) {
            return false
        }

        // Delay grows linearly with trackingInterval: at one minute, attempt 0 waits 1 minute and
        // attempt 9 waits 10 minutes.
        val retryDelay = ((attempt + 1) * UserPropertiesHandler.trackingInterval.inWholeMinutes).minutes
        Logger.warning(
            "Failed to track observable user properties, trying again in $retryDelay",
            LogCategory.Firebase,
            LogCategory.Analytics
        )
        delay(retryDelay)
        return true
    }
}
