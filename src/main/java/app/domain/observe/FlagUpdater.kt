package app.domain.observe

import app.domain.profile.ProfileRepository

class FlagUpdater(
    val flagStore: ProfileRepository
) {
    /**
     * Always forces a fetch of the profile, whenever it was last refreshed.
     */
    suspend fun setFlag() {
        flagStore.refreshProfile(true)
    }
}
