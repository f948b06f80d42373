package emaillogin

import app.logging.Logger
import app.monitoring.model.MonitoringTags.Login
import app.monitoring.model.MonitoringTags.OAuth

/**
 * Only logs; loggingIn and loadingState are left as they are.
 */
internal suspend fun oAuthLoginErrorHandler(error: Throwable) {
    Logger.e(error, Login, OAuth)
}
