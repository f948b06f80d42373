package app.logout

/**
 * Carries out a logout: every [LogoutHook] wipes its data, in order, then, when navigation is
 * asked for, each [LogoutListener] is told.
 */
class LogoutExecutor(
    private val hooks: List<LogoutHook>,
    private val listeners: List<LogoutListener>,
) {
    suspend fun execute(info: LogoutInfo, forceNav: Boolean) {
        hooks.forEach { it.clear() }
        if (forceNav) {
            listeners.forEach { it.onLogout(info) }
        }
    }
}
