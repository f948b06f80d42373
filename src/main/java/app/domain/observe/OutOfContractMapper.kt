/*
 * Wraps any non-null profile in an OutOfContractBanner; a null profile gives null.
 */
package app.domain.observe

import app.banner2.Banner
import membership.user.UserProfile

object OutOfContractMapper {

    suspend fun map(profile: UserProfile?): Banner.OutOfContractBanner? {
        return profile?.let { outOfContractBannerData ->
            Banner.OutOfContractBanner(outOfContractBannerData)
        }
    }
}
