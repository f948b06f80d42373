package app.session

import app.account.LogoutInfo
import app.logging.LogCategory
import app.logging.Logger2
import app.transport.Transport

internal class LogoutImpl(private val service: Transport) : Logout {
    override suspend fun invoke(logoutType: LogoutInfo, forceNav: Boolean) {
        // Logged before sending, so the attempt is recorded even if sendUpdate throws.
        Logger2.info("Logging out logoutType: $logoutType forceNav: $forceNav", category = LogCategory.Login)
        service.sendUpdate(logoutType, forceNav)
    }
}
