package app.profile

import app.refresh.startRefreshing
import app.refresh.stopRefreshing
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Both updates run concurrently, and stopRefreshing runs only after both finish; a failure in
 * either cancels the other.
 */
internal suspend fun UserProfileViewModel.onRefreshCoroutine() {
    refreshState.startRefreshing()
    coroutineScope {
        awaitAll(
            async {
                sessionHelper.setFlag()
            },
            async {
                navigator.flagStore.update(true)
            }
        )
    }
    refreshState.stopRefreshing()
}
