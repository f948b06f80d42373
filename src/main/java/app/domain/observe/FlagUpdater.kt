package app.domain.observe

import app.domain.profile.ProfileRepository

class FlagUpdater(
    val flagStore: ProfileRepository
) {
    /**
     * Always sets profile visibility to true. Nothing here sets it back to false.
     */
    suspend fun setFlag() {
        flagStore.updateProfileVisibility(true)
    }
}
