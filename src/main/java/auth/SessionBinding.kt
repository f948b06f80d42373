/*
 * Binds an OAuth token store and guest token storage as a ChallengeApi.
 */
package auth

import auth.guest.GuestTokenStorage
import oauth.TokenStore
import challenge.ChallengeApi

class SessionBinding(
    private val sessionSource: TokenStore,
    private val tokenSource: GuestTokenStorage
) : ChallengeApi {
}
