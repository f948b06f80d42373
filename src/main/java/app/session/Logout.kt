package app.session

import app.account.LogoutInfo

internal interface Logout {
    /**
     * Called with no arguments, this logs out with LogoutInfo.Default and forceNav true.
     */
    suspend operator fun invoke(logoutType: LogoutInfo = LogoutInfo.Default, forceNav: Boolean = true)
}
