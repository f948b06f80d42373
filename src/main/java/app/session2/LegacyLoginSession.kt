/*
 * Pairs a legacy login's user profile with its session id.
 */
package app.session2

import membership.user.UserProfile

data class LegacyLoginSession(
    val userProfile: UserProfile,
    val sessionId: String
)
