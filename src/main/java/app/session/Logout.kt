package app.session

import app.logout.LogoutInfo

internal interface Logout {
    /**
     * Called with no arguments, this logs out with LogoutInfo.Regular and forceNav true.
     */
    suspend operator fun invoke(logoutType: LogoutInfo = LogoutInfo.Regular, forceNav: Boolean = true)
}
