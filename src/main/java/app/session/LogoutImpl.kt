/*
 * Logs out by logging the logout type and forceNav flag under the Login category, then passing
 * both to the transport's sendUpdate.
 */
package app.session

import app.logout.LogoutInfo
import logmodel.LogCategory
import app.logging.Logger
import app.transport.Transport

internal class LogoutImpl(private val service: Transport) : Logout {
    override suspend fun invoke(logoutType: LogoutInfo, forceNav: Boolean) {
        // Runs before sending, so the attempt is logged even if sendUpdate throws.
        Logger.info("Logging out logoutType: $logoutType forceNav: $forceNav", LogCategory.Login)
        service.sendUpdate(logoutType, forceNav)
    }
}
