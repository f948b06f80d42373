/*
 * Logs any initialization error under the Analytics category.
 */
package app.analytics

import logmodel.LogCategory.Analytics
import app.logging.Logger

internal suspend fun UserPropertiesHandler.initializeErrorHandler(throwable: Throwable) {
    Logger.logException(throwable, Analytics)
}
