package app.logout

/**
 * Told once a logout is done, e.g. to leave the logged-in screens.
 */
interface LogoutListener {
    fun onLogout(logoutType: LogoutInfo)
}
