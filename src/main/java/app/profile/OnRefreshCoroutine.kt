/*
 * Refreshes the profile by running a session flag update and a profile-section refresh
 * concurrently while the refresh state shows loading.
 */
package app.profile

import uistate.startLoading
import uistate.stopLoading
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun UserProfileViewModel.onRefreshCoroutine() {
    refreshState.startLoading()
    // coroutineScope waits for both children, so loading stops only after both finish.
    coroutineScope {
        awaitAll(
            async {
                sessionHelper.setFlag()
            },
            async {
                navigator.flagStore.refreshProfileSections(true)
            }
        )
    }
    refreshState.stopLoading()
}
