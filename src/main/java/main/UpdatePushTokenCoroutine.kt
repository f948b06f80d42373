package main

import app.logging.LogCategory
import app.tracking.Logger2

class UpdatePushTokenCoroutine {
    suspend operator fun invoke(error: Throwable) {
        // Each error is logged under both the Firebase and Notification categories.
        Logger2.logError(error, LogCategory.Firebase, LogCategory.Notification)
    }
}
