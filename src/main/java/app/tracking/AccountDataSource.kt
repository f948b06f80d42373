package app.tracking

import V7.g

/**
 * Holds the login flag and loads a profile by user id.
 */
interface AccountDataSource {

    val loginState: g<Boolean>

    suspend fun setLoginState(isLoggedIn: Boolean)

    suspend fun fetchProfile(userId: String)
}
