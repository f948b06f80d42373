package oauth

import app.logout.LogoutHook

/**
 * At logout the OAuth session's tokens are dropped with the user's other data, so the app no
 * longer counts the member as logged in and its requests stop carrying the member's token.
 */
class TokenStoreLogoutHook(private val tokenStore: TokenStore) : LogoutHook {
    override suspend fun clear() = tokenStore.logout()
}
