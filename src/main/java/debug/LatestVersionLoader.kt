/*
 * Copies the stored last seen version into latestSeenVersion as text, or null when none is stored.
 */
package debug

internal suspend fun DebugViewModel.LatestVersionLoader() {
    latestSeenVersion.value = latestSeenVersionUseCase.storage.getLastSeenVersion()?.toString()
}
