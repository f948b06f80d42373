package app.domain.observe

import membership.user.UserProfile

object UserVenueIdLookup {

    /**
     * The preferred venue id wins over the home venue id. A null profile yields the default.
     */
    suspend operator fun invoke(profile: UserProfile?): String? {
        // Without a preferred or home venue a fixed default venue id is used.
        return profile?.preferredVenueId ?: profile?.homeVenueId
            ?: "8f8c2f20-ad68-4a48-ba81-2391bb6d213f"
    }
}
