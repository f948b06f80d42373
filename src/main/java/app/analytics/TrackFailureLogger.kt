/*
 * Logs one error, tagged Firebase and Analytics, when tracking user properties gives up; the
 * collector and throwable it receives go unused.
 */
package app.analytics

import app.logging.Logger
import logmodel.LogCategory
import kotlinx.coroutines.flow.FlowCollector

class TrackFailureLogger {

    suspend operator fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable) {
        Logger.error(
            "Stopped trying to track observable user properties, too many failures",
            LogCategory.Firebase,
            LogCategory.Analytics
        )
    }
}
