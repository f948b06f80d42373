package version

import domain.AppVersionChecker

/**
 * The version check the app runs at start and whenever it comes back to the foreground.
 */
class ApiSource(
    private val appVersionChecker: AppVersionChecker,
) {
    suspend operator fun invoke() {
        appVersionChecker.checkAppVersion()
    }
}
