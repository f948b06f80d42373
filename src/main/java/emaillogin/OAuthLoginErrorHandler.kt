/*
 * Error callback for the login client that only logs the failure.
 */
package emaillogin

import app.logging.Logger
import logmodel.LogCategory.Login
import logmodel.LogCategory.OAuth

internal suspend fun oAuthLoginErrorHandler(error: Throwable) {
    Logger.logError(error, Login, OAuth)
}
