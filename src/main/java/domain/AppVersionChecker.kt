package domain

/**
 * Asks the backend whether this app version may still be used; an outdated version makes the
 * call fail (the client maps the backend's answer to ForcedUpdateException).
 */
interface AppVersionChecker {
    suspend fun checkAppVersion()
}
