/*
 * Logs the given error under both the Firebase and Notification log categories.
 */
package main

import logmodel.LogCategory
import app.logging.Logger

class UpdatePushTokenCoroutine {
    suspend operator fun invoke(error: Throwable) {
        Logger.logError(error, LogCategory.Firebase, LogCategory.Notification)
    }
}
