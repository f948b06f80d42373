package app.banner3

import app.domain.profile.FlowProvider
import kotlinx.coroutines.flow.Flow
import membership.user.UserProfile

/**
 * The profile the partner add-on banner is decided on; YangaBannerCheck reads its banner flag.
 */
class BannerConfig(private val profileProvider: FlowProvider) {
    fun observeProfile(): Flow<UserProfile?> = profileProvider()
}
