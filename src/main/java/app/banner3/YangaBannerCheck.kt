/*
 * Yields true only for a non-null profile whose showYangaBanner is true.
 */
package app.banner3

import app.banner3.BannerConfig
import membership.user.UserProfile

class YangaBannerCheck(private val config: BannerConfig) {
    suspend operator fun invoke(profile: UserProfile?): Boolean = profile?.showYangaBanner == true
}
