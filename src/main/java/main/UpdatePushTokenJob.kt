/*
 * Syncs the push token through the cache holder's repository and does nothing else.
 */
package main

internal class UpdatePushTokenJob(
    private val viewModel: MainViewModel
) {
    suspend fun run() {
        viewModel.pushTokenCacheHolder.repository.syncPushToken()
    }
}
