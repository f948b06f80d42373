package domain

interface AppVersionChecker {
    /** Fails when the backend refuses this app version. */
    suspend fun checkAppVersion()
}
