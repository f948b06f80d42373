package app.domain.observe

import app.banner2.Banner
import membership.user.UserProfile

object BookBannerEvriBex {

    /**
     * Null unless a profile exists and its showEvriBexBanner flag is set.
     */
    suspend fun map(profile: UserProfile?): Banner.EvriBexBanner? {
        return profile?.takeIf {
            it.showEvriBexBanner
        }?.let { Banner.EvriBexBanner }
    }
}
